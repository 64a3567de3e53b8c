package com.prirero.android.ui.videocall

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.TextView
import app.AppDependencies
import com.honda.hondaevents.R
import com.opentok.android.Publisher
import com.opentok.android.Session
import com.prirero.android.domain.data.model.PrireRoEvent
import java.time.Duration
import o.VideoCallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class VideoCallFragmentTest {

    @Test
    fun theCallScreenShowsTheSpeakerDropsAnEndedStreamAndClosesWhenTheModeratorKicksTheUserOut() {
        AppDependencies.spanEventMapper.event =
            PrireRoEvent(eid = "expo2024", pid = "p100", nodeUrl = "http://127.0.0.1:9", user = mapOf("fname" to "Ann", "lname" to "Lee"))
        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(VideoCallActivity::class.java,
            VideoCallActivity.newIntent(context, null, "conv-1")).setup().get()
        // The session request's URL comes from a hidden class (VideoCallSessionTask): without it the screen closes.
        assertTrue(activity.isFinishing)

        val moderator = Session.Builder(context, "key", "call-7").build()
        moderator.connect("""{"id":"p200","name":"Bea Moderator"}""")
        val moderatorCamera = Publisher.Builder(context).name("Bea Moderator").build()
        moderator.publish(moderatorCamera)
        // What the session task hands on once the server gave the call's session.
        activity.showCall(VideoCallFragment.videoCallArgs("token-me", "key", "call-7"))
        val manager = AppDependencies.videoCallManager
        waitFor { manager.publisherFlow.value != null && activity.findViewById<TextView>(R.id.main_name)?.text?.toString() == "Bea Moderator" }

        assertEquals("Ann Lee", manager.publisherFlow.value?.name)
        assertEquals("Bea Moderator", activity.findViewById<TextView>(R.id.main_name)!!.text.toString())
        // The participant list's names come from the connection's metadata (AddSubscriber).
        assertEquals(listOf("p200" to "Bea Moderator"), manager.subscriberNamesFlow.value.values.toList())

        moderator.unpublish(moderatorCamera)
        waitFor { manager.subscribersFlow.value.isEmpty() }
        assertEquals(emptyList<Any>(), manager.subscribersFlow.value)

        moderator.sendSignal("kickout", null, manager.session!!.connection)
        waitFor { manager.session == null }
        assertEquals(null, manager.session)
        assertEquals(null, manager.publisherFlow.value)
    }

    /** The speaker shown turns the microphone, then the camera, off: the speaker's name shows the muted microphone, then the initials show. */
    @Test
    fun theSpeakersTileShowsTheMicrophoneAndCameraTurnedOff() {
        AppDependencies.spanEventMapper.event = PrireRoEvent(eid = "expo2024", pid = "p100", nodeUrl = "http://127.0.0.1:9")
        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(VideoCallActivity::class.java, VideoCallActivity.newIntent(context, null, "conv-1")).setup().get()
        val speaker = Session.Builder(context, "key", "call-12").build().apply { connect("""{"id":"p200","name":"Bea Speaker"}""") }
        val camera = Publisher.Builder(context).name("Bea Speaker").build()
        speaker.publish(camera)
        activity.showCall(VideoCallFragment.videoCallArgs("token-me", "key", "call-12"))
        val manager = AppDependencies.videoCallManager
        val name = { activity.findViewById<TextView>(R.id.main_name) }
        val initials = { activity.findViewById<android.view.View>(R.id.main_short_name)!! }
        waitFor { name()?.text?.toString() == "Bea Speaker" }
        // The call settles: the user's own stream goes out after its second and the page is bound again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(listOf(null, android.view.View.GONE), listOf(name()!!.compoundDrawablesRelative[0], initials().visibility))

        camera.publishAudio = false
        waitFor { name()!!.compoundDrawablesRelative[0] != null }
        assertTrue(name()!!.compoundDrawablesRelative[0] != null)
        camera.publishVideo = false
        waitFor { initials().visibility == android.view.View.VISIBLE }
        assertEquals(android.view.View.VISIBLE, initials().visibility)
        activity.closeCall()
        waitFor { manager.session == null && manager.publisherFlow.value == null }
    }

    /** The moderator asks the muted user to unmute: the dialog's Unmute turns the microphone on (over the hang-up dialog too); the moderator's mute turns it off. */
    @Test
    fun aMutedUserUnmutesOnTheModeratorsRequest() {
        val (call, dialogs) = joinCall("call-8")
        val activity = call.get()
        val manager = AppDependencies.videoCallManager
        val moderator = Session.Builder(RuntimeEnvironment.getApplication(), "key", "call-8").build().apply { connect("""{"id":"p200","name":"Bea Moderator"}""") }
        moderator.sendSignal("askUnmute", null, manager.session!!.connection)
        waitFor { dialogs().any { it is UnmuteDialogFragment && it.view != null } }
        tapUnmute(dialogs)
        // The moderator mutes the user: the microphone goes off.
        moderator.sendSignal("forceMute", null, manager.session!!.connection)
        waitFor { manager.publisherFlow.value?.publishAudio == false }
        assertEquals(false, manager.publisherFlow.value?.publishAudio)
        // Asked again while the user's hang-up dialog is open: its Unmute still reaches the call screen.
        activity.findViewById<android.view.View>(R.id.fab_hang_up)!!.performClick()
        waitFor { dialogs().any { it is HangUpDialogFragment && it.view != null } }
        moderator.sendSignal("askUnmute", null, manager.session!!.connection)
        waitFor { dialogs().any { it is UnmuteDialogFragment && it.view != null } }
        tapUnmute(dialogs)
        activity.closeCall() // the app's one call manager outlives the test: the next test's call starts without this one
        waitFor { manager.session == null && manager.publisherFlow.value == null }
    }

    /** The moderator's request is open when the call's screen is remade (a night-mode change): the restored dialog's Unmute still turns the microphone on. */
    @Test
    fun anUnmuteRequestOpenWhenTheScreenIsRemadeStillUnmutes() {
        val (call, dialogs) = joinCall("call-13")
        val activity = call.get()
        val manager = AppDependencies.videoCallManager
        val moderator = Session.Builder(RuntimeEnvironment.getApplication(), "key", "call-13").build().apply { connect("""{"id":"p200","name":"Bea Moderator"}""") }
        moderator.sendSignal("askUnmute", null, manager.session!!.connection)
        waitFor { dialogs().any { it is UnmuteDialogFragment && it.view != null } }
        activity.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        waitFor { dialogs().any { it is UnmuteDialogFragment && it.view != null } }
        tapUnmute(dialogs)
        manager.run { hangUpBlock(); waitFor { session == null && publisherFlow.value == null } }
    }

    /** The call's buttons each show art (on a device with picture-in-picture, its window's too); the microphone's differs once it is on; the camera's turns the video on or off. */
    @Test
    fun theCallButtonsShowTheirArtAndTheMicrophonesState() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        val activity = joinCall("call-11").first.get()
        waitFor { activity.findViewById<android.view.View>(R.id.fab_mute) != null }
        val fab = { id: Int -> activity.findViewById<android.widget.ImageView>(id)!! }
        listOf(R.id.fab_pax_list, R.id.fab_switch_camera, R.id.fab_pip, R.id.fab_mute, R.id.fab_hang_up, R.id.fab_disable_camera)
            .forEach { assertTrue("${fab(it).resources.getResourceEntryName(it)} shown without art", fab(it).isShown && fab(it).drawable != null) }
        val muted = fab(R.id.fab_mute).drawable.current
        fab(R.id.fab_mute).performClick()
        waitFor { AppDependencies.videoCallManager.publisherFlow.value?.publishAudio == true }
        assertTrue(fab(R.id.fab_mute).drawable.current !== muted)
        // With the camera allowed, its button turns the user's video on or off at once (not at the next change of the participants).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA")
        val video = AppDependencies.videoCallManager.publisherFlow.value!!.publishVideo
        fab(R.id.fab_disable_camera).performClick()
        assertEquals(!video, AppDependencies.videoCallManager.publisherFlow.value!!.publishVideo)
        activity.closeCall()
    }

    /**
     * The camera's button turned off by a tap shows the camera crossed: its art differs from the camera's while it is on by at least
     * as many pixels as the hang-up button's cross takes (the same size of button and icon).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCameraButtonShowsItsCrossOnceTheCameraIsOff() {
        val activity = joinCall("call-13").first.get()
        waitFor { activity.findViewById<android.view.View>(R.id.fab_disable_camera) != null }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA")
        val drawn = { id: Int -> activity.findViewById<android.view.View>(id)!!.let { fab ->
            val shot = Bitmap.createBitmap(fab.width, fab.height, Bitmap.Config.ARGB_8888).also { fab.draw(Canvas(it)) }
            // the icon's square in the button's middle, beside the button's colour just above it
            (fab.height / 4 until fab.height * 3 / 4).flatMap { y -> (fab.width / 4 until fab.width * 3 / 4).map { x -> shot.getPixel(x, y) } } to shot.getPixel(fab.width / 2, fab.height / 5)
        } }
        val apart = { p: Int, q: Int -> listOf(16, 8, 0).any { Math.abs((p shr it and 255) - (q shr it and 255)) > 30 } }
        val (cross, disc) = drawn(R.id.fab_hang_up)
        val states = (0..1).associate {
            if (it == 1) activity.findViewById<android.view.View>(R.id.fab_disable_camera)!!.performClick()
            AppDependencies.videoCallManager.publisherFlow.value!!.publishVideo to drawn(R.id.fab_disable_camera).first
        }
        val differ = states.getValue(true).indices.count { apart(states.getValue(true)[it], states.getValue(false)[it]) }
        val crossPixels = cross.count { apart(it, disc) }
        assertTrue("the camera's on and off art $differ pixels apart, the hang-up's cross $crossPixels", differ >= crossPixels)
        activity.closeCall()
    }

    /** The hang-up button asks first; Hang up closes the call's session. */
    @Test
    fun theHangUpButtonsDialogClosesTheCall() {
        val (call, dialogs) = joinCall("call-9")
        val activity = call.get()
        activity.findViewById<android.view.View>(R.id.fab_hang_up)!!.performClick()
        waitFor { dialogs().any { it is HangUpDialogFragment && it.view != null } }
        dialogs().first { it is HangUpDialogFragment }.requireView().findViewById<android.view.View>(R.id.hang_up)!!.performClick()
        waitFor { AppDependencies.videoCallManager.session == null }
        assertEquals(null, AppDependencies.videoCallManager.session)
    }

    /** The participants' button opens their list, the user first; each row's photo URL comes from a hidden class. */
    @Test
    fun theParticipantsButtonOpensTheListWhoseRowsStopAtThePhotoLookup() {
        val (call, dialogs) = joinCall("call-10")
        val activity = call.get()
        var stop: Throwable? = null
        // Idles until done, keeping what the looper throws (a bound row's lookup).
        val idleUntil = { done: () -> Boolean ->
            val end = System.nanoTime() / 1_000_000 + 15_000
            while (!done() && System.nanoTime() / 1_000_000 < end) {
                runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }.exceptionOrNull()?.let { stop = it }
            }
        }
        activity.findViewById<android.view.View>(R.id.fab_pax_list)!!.performClick()
        idleUntil { stop != null }
        val list = dialogs().first { it is com.prirero.android.ui.videocall.detail.PaxListDetailBottomSheetFragment }.requireView()
        assertEquals("video_calls.labels.participants", list.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals(1, list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)!!.adapter!!.itemCount)
        // VideoCallParticipantsAdapter.onBindViewHolder: the photo URL's class lookup (tables emptied)
        assertTrue(stop!!.stackTrace.any { it.className == "app.VideoCallParticipantsAdapter" && it.methodName == "onBindViewHolder" })
        activity.closeCall()
        idleUntil { AppDependencies.videoCallManager.session == null && AppDependencies.videoCallManager.publisherFlow.value == null }
    }

    /** The system ended the app's process while the call's task was in the background: restored, the call starts afresh for the event read back (the call's own tile names its user), not over no event. */
    @Test
    fun aCallRestoredInANewProcessStartsAfreshForTheActiveEvent() {
        kotlinx.coroutines.runBlocking { AppDependencies.spanEventMapper.setEvent(PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100",
            i18n = mapOf("video_call.hang_up" to "Hang up"))) }
        val context = RuntimeEnvironment.getApplication()
        val intent = VideoCallActivity.newIntent(context, null, "conv-3")
        val first = Robolectric.buildActivity(VideoCallActivity::class.java, intent).setup()
        first.get().showCall(VideoCallFragment.videoCallArgs("token-me", "key", "call-9"))
        waitFor { AppDependencies.videoCallManager.publisherFlow.value != null }
        val saved = android.os.Bundle().also { first.saveInstanceState(it); first.pause().stop().destroy() }
        core.EventRepository::class.java.getDeclaredField("event").apply { isAccessible = true }.set(AppDependencies.spanEventMapper, null)
        common.TranslationHelper.getInstance().update(null)

        val uncaught = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        val second = try {
            Robolectric.buildActivity(VideoCallActivity::class.java, intent).setup(saved).also { c -> waitFor { c.get().isFinishing } }
        } finally { Thread.setDefaultUncaughtExceptionHandler(handler) }
        assertEquals(emptyList<Throwable>(), uncaught)
        assertEquals("expo2024", AppDependencies.spanEventMapper.event.eid)
        assertEquals("Hang up", common.TranslationHelper.getInstance().translate("video_call.hang_up"))
        // As at a first start, the session task's hidden URL closes the screen.
        assertTrue(second.get().isFinishing)
        AppDependencies.videoCallManager.run { hangUpBlock(); waitFor { session == null } }
    }

    /** A night-mode change remakes the call's activity (it handles only turns itself): the others still see the user's one camera. */
    @Test
    fun aNightModeChangeKeepsTheUsersOneStreamInTheCall() {
        AppDependencies.spanEventMapper.event = PrireRoEvent(eid = "expo2024", pid = "p100", nodeUrl = "http://127.0.0.1:9")
        val context = RuntimeEnvironment.getApplication()
        val streams = moderatorsStreams("call-9")
        val call = Robolectric.buildActivity(VideoCallActivity::class.java, VideoCallActivity.newIntent(context, null, "conv-3")).setup()
        call.get().showCall(VideoCallFragment.videoCallArgs("token-me", "key", "call-9"))
        waitFor { streams.size == 1 }
        call.configurationChange(android.content.res.Configuration(context.resources.configuration).apply {
            uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES or android.content.res.Configuration.UI_MODE_TYPE_NORMAL })
        // The remade screen's join would publish after its own second (PublishStreamTask's delay, on the main looper).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, streams.size)
        call.get().closeCall()
        waitFor { AppDependencies.videoCallManager.session == null && AppDependencies.videoCallManager.publisherFlow.value == null }
    }

    /** The user leaves the call in its first second (PublishStreamTask's wait before the camera goes out): the others never see the user's camera. */
    @Test
    fun aCallLeftBeforeItsCameraWentOutNeverShowsIt() {
        AppDependencies.spanEventMapper.event = PrireRoEvent(eid = "expo2024", pid = "p100", nodeUrl = "http://127.0.0.1:9")
        val context = RuntimeEnvironment.getApplication()
        val streams = moderatorsStreams("call-21")
        val call = Robolectric.buildActivity(VideoCallActivity::class.java, VideoCallActivity.newIntent(context, null, "conv-5")).setup()
        call.get().showCall(VideoCallFragment.videoCallArgs("token-me", "key", "call-21"))
        // Connected: the join waits its second.
        shadowOf(Looper.getMainLooper()).idle()
        call.get().closeCall()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(0, null), listOf(streams.size, AppDependencies.videoCallManager.publisherFlow.value))
    }

    /** The user leaves the call while it still connects (the session's answer not come): the others never see the user's camera. */
    @Test
    fun aCallLeftWhileItConnectsNeverShowsItsCamera() {
        AppDependencies.spanEventMapper.event = PrireRoEvent(eid = "expo2024", pid = "p100", nodeUrl = "http://127.0.0.1:9")
        val streams = moderatorsStreams("call-23")
        val call = Robolectric.buildActivity(VideoCallActivity::class.java, VideoCallActivity.newIntent(RuntimeEnvironment.getApplication(), null, "conv-5")).setup()
        call.get().showCall(VideoCallFragment.videoCallArgs("token-me", "key", "call-23"))
        // The screen shows and connects; the session's answer (onConnected) is a task still to run.
        val screen = { call.get().supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments.orEmpty() }
        while (screen().none { it is VideoCallFragment && it.view != null } && !shadowOf(Looper.getMainLooper()).isIdle) shadowOf(Looper.getMainLooper()).runOneTask()
        call.get().closeCall()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(0, null), listOf(streams.size, AppDependencies.videoCallManager.publisherFlow.value))
    }

    /** Over 50 others in the call: the user's camera stays off and the room-full notice opens (to stop at its tamper check, VideoCallFullDialogFragment.kt:37-43). */
    @Test
    fun aFullRoomOpensItsNotice() {
        val others = fullRoom("call-26")
        val call = Robolectric.buildActivity(VideoCallActivity::class.java, VideoCallActivity.newIntent(RuntimeEnvironment.getApplication(), null, "conv-7")).setup().get()
        call.showCall(VideoCallFragment.videoCallArgs("token-me", "key", "call-26"))
        runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }
        assertEquals(R.id.dialog_video_call_full, (call.supportFragmentManager.primaryNavigationFragment as androidx.navigation.fragment.NavHostFragment).navController.currentDestination?.id)
        call.closeCall()
        others.forEach { it.disconnect() }
        waitFor { AppDependencies.videoCallManager.subscribersFlow.value.isEmpty() }
    }

    /** The room was found full while the call's window was in the background, then the window was closed: the user's next call opens on its own screen. */
    @Test
    fun aRoomFullWhileInTheBackgroundLeavesNothingForTheNextCall() {
        val others = fullRoom("call-24")
        val full = Robolectric.buildActivity(VideoCallActivity::class.java, VideoCallActivity.newIntent(RuntimeEnvironment.getApplication(), null, "conv-6")).setup()
        full.get().showCall(VideoCallFragment.videoCallArgs("token-me", "key", "call-24"))
        shadowOf(Looper.getMainLooper()).idle()
        full.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        full.get().finish()
        full.destroy()
        val next = Robolectric.buildActivity(VideoCallActivity::class.java, VideoCallActivity.newIntent(RuntimeEnvironment.getApplication(), null, "conv-2")).setup().get()
        next.showCall(VideoCallFragment.videoCallArgs("token-me", "key", "call-25"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fragment_video_call, (next.supportFragmentManager.primaryNavigationFragment as androidx.navigation.fragment.NavHostFragment).navController.currentDestination?.id)
        // Nor does it hold the full room's others (their count would fill it too).
        assertEquals(0, AppDependencies.videoCallManager.subscribersFlow.value.size)
        next.closeCall()
        others.forEach { it.disconnect() }
        waitFor { AppDependencies.videoCallManager.run { session == null && subscribersFlow.value.isEmpty() } }
    }

    /** A call with two others turned to landscape (the activity handles turns itself): its first page, shown again, still binds a speaker. */
    @Test
    fun aGroupCallTurnedToLandscapeStillShowsASpeaker() {
        val context = RuntimeEnvironment.getApplication()
        listOf("p200" to "Bea Lane", "p300" to "Cid Moss").forEach { (id, who) ->
            Session.Builder(context, "key", "call-16").build().apply { connect("""{"id":"$id","name":"$who"}"""); publish(Publisher.Builder(context).name(who).build()) }
        }
        val (call, _) = joinCall("call-16")
        val manager = AppDependencies.videoCallManager
        val name = { call.get().findViewById<TextView>(R.id.main_name)?.text?.toString() }
        waitFor { manager.subscribersFlow.value.size == 2 && name() in setOf("Bea Lane", "Cid Moss") }
        RuntimeEnvironment.setQualifiers("+land")
        try {
            call.configurationChange()
        } finally {
            RuntimeEnvironment.setQualifiers("+port")
        }
        // The screen sets its pages' adapter again 300 ms after the turn (VideoCallFragment.lateBindAdapter), at the new size.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("main_name: ${name()}", name() in setOf("Bea Lane", "Cid Moss"))
        call.get().closeCall()
        waitFor { manager.session == null && manager.publisherFlow.value == null }
    }

    /** The call turned and put in its picture-in-picture window before its pages came back (lateBindAdapter's 300 ms): the window keeps the speaker's video. */
    @Test
    fun aCallTurnedThenPutInItsWindowKeepsTheSpeakersVideoThere() {
        val context = RuntimeEnvironment.getApplication()
        Session.Builder(context, "key", "call-22").build().apply { connect("""{"id":"p200","name":"Bea Lane"}"""); publish(Publisher.Builder(context).name("Bea Lane").build()) }
        val (call, _) = joinCall("call-22")
        val manager = AppDependencies.videoCallManager
        waitFor { call.get().findViewById<TextView>(R.id.main_name)?.text?.toString() == "Bea Lane" }
        RuntimeEnvironment.setQualifiers("+land")
        try {
            call.configurationChange()
        } finally {
            RuntimeEnvironment.setQualifiers("+port")
        }
        call.get().onPictureInPictureModeChanged(true, call.get().resources.configuration)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val window = call.get().findViewById<android.view.View>(R.id.container_pip)!!.findViewById<android.view.View>(R.id.video_container)
        assertEquals(window, manager.subscribersFlow.value.single().view.parent)
        call.get().closeCall()
        waitFor { manager.session == null && manager.publisherFlow.value == null }
    }

    /** The call's picture-in-picture window closed (the system removes the call's task): the user leaves the call, camera and all. */
    @Test
    fun closingTheCallsPictureInPictureWindowLeavesTheCall() {
        val (call, _) = joinCall("call-17")
        val manager = AppDependencies.videoCallManager
        call.get().onPictureInPictureModeChanged(true, call.get().resources.configuration)
        call.get().finish()
        call.pause().stop().destroy()
        waitFor { manager.session == null && manager.publisherFlow.value == null }
        assertEquals(listOf(null, null), listOf(manager.session, manager.publisherFlow.value))
    }

    /** The moderator removes the user while the call's window is in the background (Home, no picture-in-picture): the user leaves the call then, camera and all. */
    @Test
    fun aUserKickedOutWhileTheCallIsInTheBackgroundLeavesTheCall() {
        val (call, _) = joinCall("call-18")
        val manager = AppDependencies.videoCallManager
        call.pause().stop()
        val moderator = Session.Builder(RuntimeEnvironment.getApplication(), "key", "call-18").build().apply { connect("""{"id":"p200","name":"Bea Moderator"}""") }
        moderator.sendSignal("kickout", null, manager.session!!.connection)
        waitFor { manager.session == null && manager.publisherFlow.value == null }
        assertEquals(listOf(null, null), listOf(manager.session, manager.publisherFlow.value))
    }

    /** The moderator mutes the user while the call's window is in the background (Home, no picture-in-picture): the microphone goes off then. */
    @Test
    fun aUserMutedWhileTheCallIsInTheBackgroundIsMutedThen() {
        val (call, _) = joinCall("call-20")
        val manager = AppDependencies.videoCallManager
        call.get().findViewById<android.view.View>(R.id.fab_mute)!!.performClick()
        waitFor { manager.publisherFlow.value?.publishAudio == true }
        assertEquals(true, manager.publisherFlow.value?.publishAudio)
        call.pause().stop()
        val moderator = Session.Builder(RuntimeEnvironment.getApplication(), "key", "call-20").build().apply { connect("""{"id":"p200","name":"Bea Moderator"}""") }
        moderator.sendSignal("forceMute", null, manager.session!!.connection)
        waitFor { manager.publisherFlow.value?.publishAudio == false }
        assertEquals(false, manager.publisherFlow.value?.publishAudio)
        call.get().closeCall()
        waitFor { manager.session == null && manager.publisherFlow.value == null }
    }

    /** A user whose name has no last name (a first name alone): the user's own tile shows that name's initial alone, the call gets that name. */
    @Test
    fun aUserWithAFirstNameAloneIsNamedByItAlone() {
        AppDependencies.spanEventMapper.event = PrireRoEvent(eid = "expo2024", pid = "p100", nodeUrl = "http://127.0.0.1:9", user = mapOf("fname" to "Ann"))
        val call = Robolectric.buildActivity(VideoCallActivity::class.java, VideoCallActivity.newIntent(RuntimeEnvironment.getApplication(), null, "conv-6")).setup().get()
        call.showCall(VideoCallFragment.videoCallArgs("token-me", "key", "call-24"))
        val manager = AppDependencies.videoCallManager
        val initials = { call.findViewById<TextView>(R.id.main_short_name)?.text?.toString() }
        waitFor { manager.publisherFlow.value != null && !initials().isNullOrEmpty() }
        assertEquals("A", initials())
        assertEquals("Ann", manager.publisherFlow.value?.name)
        call.closeCall()
        waitFor { manager.session == null && manager.publisherFlow.value == null }
    }

    /** The call goes on in its own task while another installed event opens (its notification tapped): the user's own tile still shows the call's user's initials. */
    @Test
    fun theUsersOwnTileKeepsTheCallsUserWhenAnotherEventOpens() {
        testsupport.ActivationScreens.openHome(PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100",
            user = mapOf("fname" to "Ann", "lname" to "Lee")))
        val context = RuntimeEnvironment.getApplication()
        val call = Robolectric.buildActivity(VideoCallActivity::class.java, VideoCallActivity.newIntent(context, null, "conv-4")).setup().get()
        call.showCall(VideoCallFragment.videoCallArgs("token-me", "key", "call-14"))
        val manager = AppDependencies.videoCallManager
        waitFor { manager.publisherFlow.value != null }
        testsupport.ActivationScreens.openHome(PrireRoEvent(eid = "fair", pid = "p1", appEIDPID = "fair-p1", authKey = "k-p1",
            user = mapOf("fname" to "Bob", "lname" to "Diaz")))
        val moderator = Session.Builder(context, "key", "call-14").build().apply { connect("""{"id":"p200","name":"Bea Moderator"}""") }
        moderator.publish(Publisher.Builder(context).name("Bea Moderator").build())
        waitFor { call.findViewById<TextView>(R.id.main_name)?.text?.toString() == "Bea Moderator" }
        assertEquals("AL", call.findViewById<TextView>(R.id.top_short_name)!!.text.toString())
        call.closeCall()
        waitFor { manager.session == null && manager.publisherFlow.value == null }
    }

    /** A tap on the call hides its buttons, a second tap while they still slide away brings them back. */
    @Test
    fun aSecondTapWhileTheButtonsSlideAwayBringsThemBack() {
        val activity = joinCall("call-19").first.get()
        val hangUp = { activity.findViewById<android.view.View>(R.id.fab_hang_up)!! }
        waitFor { hangUp().isLaidOut }
        val screen = hangUp().parent as android.view.View
        screen.performClick()
        // Task by task until the slide starts: it shows the buttons (their transition visibility) while they go.
        var tasks = 0
        while (hangUp().visibility != android.view.View.VISIBLE && tasks++ < 50) shadowOf(Looper.getMainLooper()).runOneTask()
        assertEquals(android.view.View.VISIBLE, hangUp().visibility)
        screen.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(android.view.View.VISIBLE, hangUp().visibility)
        activity.closeCall()
        waitFor { AppDependencies.videoCallManager.session == null && AppDependencies.videoCallManager.publisherFlow.value == null }
    }

    /** Swiped to the page of everyone's tiles, a tap on a tile hides the call's buttons, as a tap on the screen does. */
    @Test
    fun aTapOnATileOfThePageOfEveryoneHidesTheButtons() {
        val context = RuntimeEnvironment.getApplication()
        listOf("p200" to "Bea Lane", "p300" to "Cid Moss").forEach { (id, who) ->
            Session.Builder(context, "key", "call-27").build().apply { connect("""{"id":"$id","name":"$who"}"""); publish(Publisher.Builder(context).name(who).build()) }
        }
        val activity = joinCall("call-27").first.get()
        waitFor { AppDependencies.videoCallManager.subscribersFlow.value.size == 2 }
        val pages = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.video_call_recycler_view)!!
        pages.smoothScrollToPosition(pages.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        (0 until pages.childCount).map { pages.getChildAt(it) }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.findViewById<android.view.View>(R.id.fab_hang_up)!!.visibility != android.view.View.VISIBLE)
        activity.closeCall()
        waitFor { AppDependencies.videoCallManager.session == null && AppDependencies.videoCallManager.publisherFlow.value == null }
    }

    /** The call screen (its activity's controller) as the session task hands it on, muted, with the microphone allowed; its dialogs. */
    private fun joinCall(sessionId: String): Pair<ActivityController<VideoCallActivity>, () -> List<androidx.fragment.app.Fragment>> {
        AppDependencies.spanEventMapper.event = PrireRoEvent(eid = "expo2024", pid = "p100", nodeUrl = "http://127.0.0.1:9")
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions("android.permission.INTERNET", "android.permission.RECORD_AUDIO")
        val controller = Robolectric.buildActivity(VideoCallActivity::class.java, VideoCallActivity.newIntent(context, null, "conv-2")).setup()
        val activity = controller.get()
        activity.showCall(VideoCallFragment.videoCallArgs("token-me", "key", sessionId).apply { putBoolean(VideoCallFragment.START_WITH_AUDIO, false) })
        waitFor { AppDependencies.videoCallManager.publisherFlow.value != null }
        assertTrue(AppDependencies.videoCallManager.publisherFlow.value != null)
        return controller to { controller.get().supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments }
    }

    /** Fills the call [sessionId] past its limit: 51 others' sessions, each with its camera out (the user's event open). */
    private fun fullRoom(sessionId: String): List<Session> {
        AppDependencies.spanEventMapper.event = PrireRoEvent(eid = "expo2024", pid = "p100", nodeUrl = "http://127.0.0.1:9")
        val context = RuntimeEnvironment.getApplication()
        return List(51) { Session.Builder(context, "key", sessionId).build().apply { connect("""{"id":"p$it","name":"P $it"}"""); publish(Publisher.Builder(context).build()) } }
    }

    /** The streams a moderator connected to the call [sessionId] sees published. */
    private fun moderatorsStreams(sessionId: String): MutableList<com.opentok.android.Stream> {
        val streams = mutableListOf<com.opentok.android.Stream>()
        val moderator = Session.Builder(RuntimeEnvironment.getApplication(), "key", sessionId).build()
        moderator.setSessionListener(object : Session.SessionListener {
            override fun onConnected(session: Session) {}
            override fun onDisconnected(session: Session) {}
            override fun onStreamReceived(session: Session, stream: com.opentok.android.Stream) { streams += stream }
            override fun onStreamDropped(session: Session, stream: com.opentok.android.Stream) { streams -= stream }
            override fun onError(session: Session?, error: com.opentok.android.OpentokError) {}
        })
        moderator.connect("""{"id":"p200","name":"Bea Moderator"}""")
        return streams
    }

    /** Taps Unmute in the moderator's request shown among [dialogs]: the user's microphone goes on. */
    private fun tapUnmute(dialogs: () -> List<androidx.fragment.app.Fragment>) {
        dialogs().first { it is UnmuteDialogFragment && it.view != null }.requireView().findViewById<android.view.View>(R.id.unmute)!!.performClick()
        waitFor { AppDependencies.videoCallManager.publisherFlow.value?.publishAudio == true }
        assertEquals(true, AppDependencies.videoCallManager.publisherFlow.value?.publishAudio)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.nanoTime() / 1_000_000 + 15_000
        while (!condition() && System.nanoTime() / 1_000_000 < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
    }
}
