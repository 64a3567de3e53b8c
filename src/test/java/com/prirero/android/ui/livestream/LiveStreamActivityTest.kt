package com.prirero.android.ui.livestream

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.domain.data.model.PrireRoEvent
import java.io.File
import com.prirero.android.ui.livestream.model.Question
import androidx.lifecycle.SavedStateHandle
import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.domain.model.livestream.LiveStreamRepositoryObject
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import o.LiveSessionIntents
import o.QuestionHighlightPoller
import o.QuestionLimitNotice
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import common.TranslationHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.prirero.android.di.PictureInPictureActivities
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.EventsServer
import shared.LiveStreamActivity
import shared.StreamUiState
import testsupport.ActivationScreens.idle
import testsupport.holdingProxy

@RunWith(RobolectricTestRunner::class)
class LiveStreamActivityTest {
    private val server = EventsServer(File("stubs/server/data")).start()

    @After
    fun stop() { server.stop(); TranslationHelper.getInstance().update(null) }

    /** The stand-in's expo2024 event for p100, with the session the renewal at start keeps. */
    private fun expo() = PrireRoEvent(eid = "expo2024", pid = "p100", nodeUrl = server.baseUrl.trimEnd('/'), authKey = "k-p100")

    /** The stream [id] of the open event (expo2024, served by the stand-in), its screen set up. */
    private fun openStream(id: String = "ls1"): org.robolectric.android.controller.ActivityController<LiveStreamActivity> {
        AppDependencies.spanEventMapper.event = expo()
        return Robolectric.buildActivity(LiveStreamActivity::class.java, LiveSessionIntents.build(RuntimeEnvironment.getApplication(), null, id)).setup()
    }

    private fun <T> findView(view: android.view.View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findView(group.getChildAt(it), type) } }

    /** The stream screen's Compose nodes. */
    private fun LiveStreamActivity.nodes() = findView(window.decorView, RootForTest::class.java)!!.semanticsOwner.getAllSemanticsNodes(true)

    private fun LiveStreamActivity.textNode(text: String) = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }

    private fun LiveStreamActivity.shown(text: String) = textNode(text) != null

    /** The stream's Compose screen drawn (which lays it out: read bounds after). */
    private fun LiveStreamActivity.shot() = (findView(window.decorView, RootForTest::class.java) as android.view.View).let { view ->
        android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888).also { view.draw(android.graphics.Canvas(it)) } }

    /** The colour at [bounds]' corner of [shot] (what a text or icon stands on) and how many pixels within differ from it. */
    private fun cornerAndApart(shot: android.graphics.Bitmap, bounds: androidx.compose.ui.geometry.Rect): Pair<Int, Int> {
        val corner = shot.getPixel(bounds.left.toInt(), bounds.top.toInt())
        return corner to (bounds.left.toInt() until bounds.right.toInt()).sumOf { x -> (bounds.top.toInt() until bounds.bottom.toInt()).count { y -> shot.getPixel(x, y) != corner } }
    }

    /** The colour at [bounds]' corner of [shot] and how far the pixels within stand from it at most (in one channel, of 255). */
    private fun cornerAndFarthest(shot: android.graphics.Bitmap, bounds: androidx.compose.ui.geometry.Rect): Pair<Int, Int> {
        val corner = shot.getPixel(bounds.left.toInt(), bounds.top.toInt())
        return corner to (bounds.left.toInt() until bounds.right.toInt()).maxOf { x -> (bounds.top.toInt() until bounds.bottom.toInt()).maxOf { y ->
            listOf(16, 8, 0).maxOf { Math.abs((shot.getPixel(x, y) shr it and 255) - (corner shr it and 255)) } } }
    }

    /** Once the stream's questions and poll are read (which set the highlighted question the server has: none), its player made
     *  fullscreen; the screen's view model. */
    private fun LiveStreamActivity.fullscreen(): LiveStreamViewModel {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val viewModel = (host.childFragmentManager.primaryNavigationFragment as LiveStreamComposeFragment).viewModel
        idle { viewModel.stateFlow.value.poll != null && findView(window.decorView, app.VideoPlayerView::class.java) != null }
        findView(window.decorView, app.VideoPlayerView::class.java)!!.fullscreenButton!!.performClick()
        return viewModel
    }

    /** Taps the clickable node showing [text]: false while there is none. */
    private fun LiveStreamActivity.click(text: String) = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true &&
        it.config.contains(SemanticsActions.OnClick) }?.config?.get(SemanticsActions.OnClick)?.action?.invoke() != null

    @Test
    fun theOpenStreamIsTheCurrentOneAndShowsTheQuestionsAskedTwoAMinute() {
        AppDependencies.spanEventMapper.event =
            PrireRoEvent(eid = "expo2024", pid = "p100", nodeUrl = server.baseUrl.trimEnd('/'), authKey = "k-p100", user = mapOf("fname" to "Ann"))
        // The questions' empty notice is a template of the participant's values.
        TranslationHelper.getInstance().update(mapOf("qna.empty" to "No questions yet, {{fname}}: ask the first"))
        val intent = LiveSessionIntents.build(RuntimeEnvironment.getApplication(), null, "ls1")
        val controller = Robolectric.buildActivity(LiveStreamActivity::class.java, intent).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val viewModel = (host.childFragmentManager.primaryNavigationFragment as LiveStreamComposeFragment).viewModel
        assertEquals("ls1", AppDependencies.currentLiveStream.value?.liveStreamId)

        idle { viewModel.uiState.value is StreamUiState.Active }
        assertEquals("Opening keynote", (viewModel.uiState.value as StreamUiState.Active).stream.title)
        // The stream plays here: its claps come with the shared player's metadata (to the claps' listener: without a poll, it clears the loaded poll).
        val claps = { findView(controller.get().window.decorView, o.ClapReactionsView::class.java) }
        idle { claps()?.metadataListener != null }
        o.NdkCrashLogRepository.requireWriter().listeners.filter { it === claps()!!.metadataListener }.forEach { it.onMetaData(mapOf("claps" to mapOf("totalCount" to 7))) }
        assertEquals(7, claps()!!.shownClaps.get())
        assertTrue(o.NdkCrashLogRepository.requireWriter().listeners.any { it is app.VideoPlayerView })

        // The studio's viewers badge counts this viewer (start-watching's answer), and opens the sheet of who is watching (none listed: the empty notice).
        val root = findView(controller.get().window.decorView, RootForTest::class.java)!!
        val viewers = "1"
        idle { viewModel.interaction.value != null }
        root.semanticsOwner.getAllSemanticsNodes(true)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == viewers && it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val empty = TranslationHelper.getInstance().translate("live-stream.who_is_watching.empty")
        idle { root.semanticsOwner.getAllSemanticsNodes(true).any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == empty } }
        assertTrue(root.semanticsOwner.getAllSemanticsNodes(true).any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == empty })
        controller.get().onBackPressedDispatcher.onBackPressed()
        // Back closes the sheet: the questions' list is back, with its notice while no question is asked.
        val qnaEmpty = "No questions yet, Ann: ask the first"
        idle { root.semanticsOwner.getAllSemanticsNodes(true).any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == qnaEmpty } }
        assertTrue(root.semanticsOwner.getAllSemanticsNodes(true).any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == qnaEmpty })
        val asked = { viewModel.qnaItems.value.filterIsInstance<Question>().size }
        // The first is typed in the bottom bar and sent with its button.
        val nodes = { root.semanticsOwner.getAllSemanticsNodes(true) }
        nodes().first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!
            .invoke(androidx.compose.ui.text.AnnotatedString("When do doors open?"))
        idle { nodes().any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Send question button") == true } }
        nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Send question button") == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The next one, typed while the first is on its way, stays in the field once the first is posted.
        val field = { nodes().first { it.config.contains(SemanticsActions.SetText) } }
        field().config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("Is there a break?"))
        idle { asked() == 1 }
        assertEquals("Is there a break?", field().config.getOrNull(SemanticsProperties.EditableText)?.text)
        field().config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(""))
        viewModel.askQuestion("Is there a break?", true)
        idle { asked() == 2 }
        assertEquals(listOf(false, true), com.fasterxml.jackson.databind.ObjectMapper().readValue(java.net.URL(server.baseUrl.trimEnd('/') +
            "/api/v1/eid/expo2024/live-stream/ls1/questions"), List::class.java).map { (it as Map<*, *>)["anonymous"] })
        // Two questions a minute: the third is held back with the limit notice.
        viewModel.askQuestion("A third one?", false)
        idle { viewModel.qnaItems.value.lastOrNull() is QuestionLimitNotice }
        assertEquals(listOf("When do doors open?", "Is there a break?"),
            viewModel.qnaItems.value.filterIsInstance<Question>().map { it.question })

        // An anonymous one shows its avatar's letter, picked by its id's hash (here Int.MIN_VALUE, as any id may hash).
        viewModel.stateFlow.update { it.copy(highlightedQuestion = Question("polygenelubricants", "Soon?", Question.Status.highlighted)) }
        idle { controller.get().findViewById<android.widget.TextView>(R.id.question_text)?.text?.toString() == "Soon?" }
        assertEquals("Soon?", controller.get().findViewById<android.widget.TextView>(R.id.question_text)?.text.toString())
        // The highlighted question shows on its card, with who asked it and their initials on the avatar (𠮷, beyond the basic plane, whole).
        viewModel.stateFlow.update { it.copy(highlightedQuestion = Question("q2", "Is there a break?", Question.Status.highlighted, "𠮷田 花子")) }
        idle { controller.get().findViewById<android.widget.TextView>(R.id.participant_name)?.text == "𠮷田 花子" }
        assertEquals("Is there a break?", controller.get().findViewById<android.widget.TextView>(R.id.question_text)?.text.toString())
        val avatar = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(96, 96, android.graphics.Bitmap.Config.ARGB_8888))
        controller.get().findViewById<android.view.View>(R.id.participant_image)!!.background.apply { setBounds(0, 0, 96, 96) }.draw(avatar)
        assertEquals("𠮷花", shadowOf(avatar).getDrawnTextEvent(0).text)

        // The poll's card opens the poll panel; the user picks an answer and sends it.
        val click = { text: String -> root.semanticsOwner.getAllSemanticsNodes(true).firstOrNull {
            it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true && it.config.contains(SemanticsActions.OnClick)
        }?.config?.get(SemanticsActions.OnClick)?.action?.invoke() != null }
        val tr = TranslationHelper.getInstance()
        idle { click(tr.translate("live-stream.polling.alert.open")) }
        idle { click("Business") }
        idle { click(tr.translate("live-stream.polling.submit")) }
        idle { viewModel.stateFlow.value.poll?.userAnswers?.isNotEmpty() == true }
        assertEquals(listOf("a3"), viewModel.stateFlow.value.poll?.userAnswers)

        // Who is watching, opened while the poll panel shows, waits under it: back closes the panel shown, and shows the sheet.
        val shows = { text: String -> root.semanticsOwner.getAllSemanticsNodes(true).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text.trim() == text } == true } }
        root.semanticsOwner.getAllSemanticsNodes(true)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == viewers && it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        controller.get().onBackPressedDispatcher.onBackPressed()
        idle { shows(empty) }
        assertEquals(listOf(false, true), listOf(shows("Business"), shows(empty)))

        // A close request for live sessions ends the window.
        AppDependencies.crashReportsFeature.emit(PictureInPictureActivities.LiveSession)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().isFinishing)
        controller.pause().stop().destroy()
        assertNull(AppDependencies.currentLiveStream.value.liveStreamId)
    }

    /**
     * Another event opened while the stream shows (a notification tapped beside its window): the stream still belongs to
     * the event it was opened in; its empty Q&A notice greets that event's participant, a question asked goes to that event's
     * stream, and closing it counts the viewer out there and sends the claps made before to it.
     */
    @Test
    fun aStreamStaysWithItsEventWhenAnotherOpens() {
        val expo = PrireRoEvent(eid = "expo2024", pid = "p100", nodeUrl = server.baseUrl.trimEnd('/'), authKey = "k-p100", user = mapOf("fname" to "Ann"))
        AppDependencies.spanEventMapper.event = expo
        TranslationHelper.getInstance().update(mapOf("qna.empty" to "No questions yet, {{fname}}"))
        val controller = Robolectric.buildActivity(LiveStreamActivity::class.java,
            LiveSessionIntents.build(RuntimeEnvironment.getApplication(), null, "ls1")).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val viewModel = (host.childFragmentManager.primaryNavigationFragment as LiveStreamComposeFragment).viewModel
        // Once the stream's questions and poll are read (which set the highlighted question the server has: none).
        idle { viewModel.interaction.value != null && viewModel.stateFlow.value.poll != null }
        val claps = { findView(controller.get().window.decorView, o.ClapReactionsView::class.java) }
        idle { claps() != null }
        claps()!!.getChildAt(0).performClick()

        AppDependencies.spanEventMapper.event = PrireRoEvent(eid = "fair", pid = "p1", nodeUrl = server.baseUrl.trimEnd('/'), authKey = "k-p1", user = mapOf("fname" to "Bob"))
        // The stream's screen shows again (a highlighted question): its empty notice still greets the stream's participant.
        viewModel.stateFlow.update { it.copy(highlightedQuestion = Question("q9", "Soon?", Question.Status.highlighted, "Cy")) }
        val root = findView(controller.get().window.decorView, RootForTest::class.java)!!
        val shown = { root.semanticsOwner.getAllSemanticsNodes(true).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }
        idle { controller.get().findViewById<android.widget.TextView>(R.id.participant_name)?.text == "Cy" }
        assertEquals("Cy", controller.get().findViewById<android.widget.TextView>(R.id.participant_name)?.text)
        assertTrue(shown().toString(), "No questions yet, Ann" in shown())
        viewModel.askQuestion("Is the keynote recorded?", false)
        idle { viewModel.qnaItems.value.isNotEmpty() }
        assertEquals(listOf("Is the keynote recorded?"), viewModel.qnaItems.value.filterIsInstance<Question>().map { it.question })

        val viewers = { runBlocking { (o.LiveStreamRepository().fetchStream(expo, "ls1") as com.prirero.android.models.result.NetworkResult.Success).data.viewers } }
        assertEquals(1, viewers())
        controller.pause().stop().destroy()
        idle { viewers() == 0 }
        assertEquals(0, viewers())
        // The clap made before the switch went out as the window closed, to the stream's event.
        val claps1 = { runBlocking { (o.FetchReactionsTask(AppDependencies.spanEventMapper, "ls1", expo).execute() as com.prirero.android.models.result.NetworkResult.Success).data } }
        idle { claps1() == mapOf("claps" to 1) }
        assertEquals(mapOf("claps" to 1), claps1())
    }

    /**
     * The stream could not be read as its screen opened (no connection: the error shows), and the connection is back as the
     * user closes the screen: this viewer, never counted in, counts none of those watching out.
     */
    @Test
    fun aStreamThatCouldNotBeReadCountsNoViewerOutAsItsScreenCloses() {
        val watching = expo()
        runBlocking { o.LiveStreamRepository().startWatching(watching, "ls1") }
        val viewers = { runBlocking { (o.LiveStreamRepository().fetchStream(watching, "ls1") as com.prirero.android.models.result.NetworkResult.Success).data.viewers } }
        val offline = java.net.ServerSocket(0).use { it.localPort }
        AppDependencies.spanEventMapper.event = expo().apply { nodeUrl = "http://127.0.0.1:$offline" }
        val controller = Robolectric.buildActivity(LiveStreamActivity::class.java, LiveSessionIntents.build(RuntimeEnvironment.getApplication(), null, "ls1")).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val viewModel = (host.childFragmentManager.primaryNavigationFragment as LiveStreamComposeFragment).viewModel
        idle { viewModel.uiState.value == StreamUiState.Error }
        viewModel.openEvent!!.nodeUrl = server.baseUrl.trimEnd('/')
        controller.pause().stop().destroy()
        idle { viewers() == 0 }
        assertEquals(1, viewers())
    }

    /**
     * A stream not played here (a third party's) counts its claps by its signals, which stop with the screen: back in front
     * after another event opened and others clapped meanwhile, it shows its stream's total.
     */
    @Test
    fun aStreamBackInFrontAfterAnotherEventOpenedShowsItsClaps() {
        val expo = expo()
        AppDependencies.spanEventMapper.event = expo
        val controller = Robolectric.buildActivity(LiveStreamActivity::class.java,
            LiveSessionIntents.build(RuntimeEnvironment.getApplication(), null, "ls2")).setup()
        val claps = { findView(controller.get().window.decorView, o.ClapReactionsView::class.java) }
        idle { claps()?.signalListener != null }
        controller.pause().stop()
        AppDependencies.spanEventMapper.event = PrireRoEvent(eid = "fair", pid = "p1", nodeUrl = server.baseUrl.trimEnd('/'), authKey = "k-p1")
        runBlocking { o.SendClapsTask(AppDependencies.spanEventMapper, 3, "ls2", expo).run() }
        controller.restart().start().resume()
        idle { claps()!!.shownClaps.get() == 3 }
        assertEquals(3, claps()!!.shownClaps.get())
        controller.pause().stop().destroy()
    }

    /**
     * A question asked while the stream's first read of its questions is still on its way: that read, answered last with
     * the questions as they were before, does not take the question off the list.
     */
    @Test
    fun aQuestionAskedWhileTheQuestionsAreReadStaysListed() {
        // Between the app and the stand-in: the first read of the questions is answered at once but handed on only when released.
        val release = java.util.concurrent.CountDownLatch(1)
        val held = java.util.concurrent.atomic.AtomicInteger()
        val headers = java.util.concurrent.ConcurrentLinkedQueue<List<String?>>()
        val proxy = holdingProxy(server, "/questions", release, held, headers)
        try {
            AppDependencies.spanEventMapper.event =
                PrireRoEvent(eid = "expo2024", pid = "p100", nodeUrl = "http://127.0.0.1:${proxy.address.port}", authKey = "k-p100")
            val controller = Robolectric.buildActivity(LiveStreamActivity::class.java,
                LiveSessionIntents.build(RuntimeEnvironment.getApplication(), null, "ls1")).setup()
            val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val viewModel = (host.childFragmentManager.primaryNavigationFragment as LiveStreamComposeFragment).viewModel
            idle { held.get() == 1 }
            val asked = { viewModel.qnaItems.value.filterIsInstance<Question>().map { it.question } }
            viewModel.askQuestion("Is the keynote recorded?", false)
            // The question is posted; its read of the questions waits for the first one (held).
            idle { java.net.URL(server.baseUrl.trimEnd('/') + "/api/v1/eid/expo2024/live-stream/ls1/questions").readText() != "[]" }
            release.countDown()
            idle { held.get() == 2 && asked().isNotEmpty() }
            val reread = System.nanoTime()
            idle { System.nanoTime() - reread > 5_000_000_000 }
            assertEquals(listOf("Is the keynote recorded?"), asked())
            // The app's client marks its reads as JSON and names the app (JsonHeadersInterceptor)
            assertEquals(setOf(listOf("application/json", "application/json", AppDependencies.config().userAgent())), headers.toSet())
        } finally {
            release.countDown()
            proxy.stop(0)
        }
    }

    /**
     * The stream opened again while its first screen still lives (in its picture-in-picture window), then that window
     * closed: the screen left open is still the current stream, with its state (a poll push for it shows no notification),
     * and its stream plays on.
     */
    @Test
    fun aStreamOpenedAgainBesideItsWindowStaysCurrentWhenTheWindowCloses() {
        AppDependencies.spanEventMapper.event = expo()
        val open = { Robolectric.buildActivity(LiveStreamActivity::class.java,
            LiveSessionIntents.build(RuntimeEnvironment.getApplication(), null, "ls1")).setup() }
        val window = open()
        idle { AppDependencies.currentLiveStream.value.stream != null }
        val again = open()
        idle { findView(again.get().window.decorView, com.google.android.exoplayer2.ui.PlayerView::class.java)?.player != null }
        window.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("ls1", AppDependencies.currentLiveStream.value.liveStreamId)
        assertEquals("Opening keynote", AppDependencies.currentLiveStream.value.stream?.title)
        assertEquals("https://streams.example/expo2024/keynote/index.m3u8", o.NdkCrashLogRepository.requireWriter().mediaUrl)
        again.pause().stop().destroy()
    }

    /** Another stream opened beside a stream's picture-in-picture window: the window closes, the stream opened is the current one. */
    @Test
    fun anotherStreamOpenedClosesTheWindowOfTheStreamBefore() {
        AppDependencies.spanEventMapper.event = expo()
        val open = { id: String -> Robolectric.buildActivity(LiveStreamActivity::class.java,
            LiveSessionIntents.build(RuntimeEnvironment.getApplication(), null, id)).setup() }
        val window = open("ls1")
        idle { AppDependencies.currentLiveStream.value.stream != null }
        val other = open("ls3")
        idle { AppDependencies.currentLiveStream.value.stream?.id == "ls3" }
        assertTrue(window.get().isFinishing)
        window.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Closing panel", AppDependencies.currentLiveStream.value.stream?.title)
        other.pause().stop().destroy()
    }

    /** A stream before its start counts down; closed, its countdown ticks no more (it held the gone screen's view and activity). */
    @Test
    fun aPendingStreamsCountdownStopsWhenItsScreenCloses() {
        val controller = openStream("ls3")
        idle { findView(controller.get().window.decorView, o.CountdownView::class.java) != null }
        val countdown = findView(controller.get().window.decorView, o.CountdownView::class.java)!!
        // A tick pending: posted callbacks are messages of what 0.
        assertTrue(countdown.handler!!.hasMessages(0))
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue(!countdown.handler!!.hasMessages(0))
    }

    /** A stream opened again after its window closed shows the player that plays it (the closed one released its own). */
    @Test
    fun aStreamOpenedAgainShowsThePlayerThatPlaysIt() {
        AppDependencies.spanEventMapper.event = expo()
        val intent = LiveSessionIntents.build(RuntimeEnvironment.getApplication(), null, "ls1")
        val shownPlayer = { activity: LiveStreamActivity ->
            findView(activity.window.decorView, com.google.android.exoplayer2.ui.PlayerView::class.java)?.player }
        val first = Robolectric.buildActivity(LiveStreamActivity::class.java, intent).setup()
        idle { shownPlayer(first.get()) != null }
        first.pause().stop().destroy()
        val again = Robolectric.buildActivity(LiveStreamActivity::class.java, intent).setup()
        val writer = o.NdkCrashLogRepository.requireWriter()
        idle { writer.mediaUrl != null && shownPlayer(again.get()) != null }
        assertTrue(shownPlayer(again.get()) === writer.player)
        again.pause().stop().destroy()
    }

    /** Back from the background (ComponentManager.onStop resets the shared player), the stream plays again on the screen's player. */
    @Test
    fun backFromTheBackgroundTheStreamPlaysAgain() {
        val controller = openStream()
        val writer = o.NdkCrashLogRepository.requireWriter()
        val shownPlayer = { findView(controller.get().window.decorView, com.google.android.exoplayer2.ui.PlayerView::class.java)?.player }
        idle { writer.mediaUrl != null && shownPlayer() != null }
        val url = writer.mediaUrl
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertNull(writer.mediaUrl)
        controller.restart().start().resume()
        assertEquals(url, writer.mediaUrl)
        assertTrue(shownPlayer() === writer.player)
        controller.pause().stop().destroy()
    }

    /** The stream shrunk to its picture-in-picture window shows the player alone; back from the window, the screen again. */
    @Test
    fun theStreamsPictureInPictureWindowShowsThePlayerAlone() {
        val controller = openStream()
        val activity = controller.get()
        val root = findView(activity.window.decorView, RootForTest::class.java)!!
        val nodes = { root.semanticsOwner.getAllSemanticsNodes(true) }
        val shown = { text: String -> nodes().any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true } }
        val field = { nodes().any { it.config.contains(SemanticsActions.SetText) } }
        idle { shown("Opening keynote") && field() }
        nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "⧉" } == true }.config[SemanticsActions.OnClick].action!!.invoke()
        // The system tells the activity it is in its window.
        activity.onPictureInPictureModeChanged(true, activity.resources.configuration)
        idle { !field() }
        assertTrue(!shown("Opening keynote") && !field())
        activity.onPictureInPictureModeChanged(false, activity.resources.configuration)
        idle { field() }
        assertTrue(shown("Opening keynote"))
        controller.pause().stop().destroy()
    }

    /** In fullscreen the answering-now card shows the asker's avatar: when another question is answered, the new asker's. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theAnsweringNowCardShowsTheAvatarOfTheNextAskerToo() {
        val controller = openStream()
        val viewModel = controller.get().fullscreen()
        val root = findView(controller.get().window.decorView, RootForTest::class.java)!!
        val view = root as android.view.View
        val dp = view.resources.displayMetrics.density
        // The screen drawn (which lays it out), the asker's name as laid out, and the avatar's colour: the one most drawn in the
        // 32 dp square before the name.
        val drawn = { controller.get().shot() }
        val name = { text: String -> drawn(); root.semanticsOwner.getAllSemanticsNodes(true)
            .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text && it.boundsInRoot.width > 0 }?.boundsInRoot }
        val avatarColour = { bounds: androidx.compose.ui.geometry.Rect ->
            val shot = drawn()
            val right = (bounds.left - 4 * dp).toInt()
            val top = (bounds.center.y - 16 * dp).toInt()
            (right - (32 * dp).toInt() until right).flatMap { x -> (top until top + (32 * dp).toInt()).map { y -> shot.getPixel(x, y) } }
                .groupingBy { it }.eachCount().maxByOrNull { it.value }!!.key
        }
        for ((id, asker) in listOf("q7" to ("Dana Fox" to "p7"), "q8" to ("Eli Gray" to "p8"))) {
            viewModel.stateFlow.update { it.copy(highlightedQuestion = Question(id, "Next?", Question.Status.highlighted, asker.first, asker.second)) }
            idle { name(asker.first) != null }
            // The card is drawn at 70% over the black player.
            val expected = o.AvatarColors.colorFor(asker.second.hashCode())
            val shown = avatarColour(name(asker.first)!!)
            assertTrue("${asker.first}: ${Integer.toHexString(shown)}, not 70% of ${Integer.toHexString(expected)}",
                listOf(16, 8, 0).all { Math.abs((shown shr it and 255) - (expected shr it and 255) * 0.7) < 3 })
        }
        controller.pause().stop().destroy()
    }

    /** The highlighted question's expand button shows whether a tap collapses the card or expands it again. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theHighlightedQuestionsExpandButtonShowsWhichWayItTurns() {
        val controller = openStream()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val viewModel = (host.childFragmentManager.primaryNavigationFragment as LiveStreamComposeFragment).viewModel
        idle { viewModel.stateFlow.value.poll != null }
        viewModel.stateFlow.update { it.copy(highlightedQuestion = Question("q7", "Next?", Question.Status.highlighted, "Dana Fox", "p7")) }
        // The screen drawn lays the card out.
        val screen = findView(controller.get().window.decorView, RootForTest::class.java) as android.view.View
        idle { screen.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.width, screen.height, android.graphics.Bitmap.Config.ARGB_8888)))
            (controller.get().findViewById<android.view.View>(R.id.expand)?.width ?: 0) > 0 }
        val expand = controller.get().findViewById<android.view.View>(R.id.expand)!!
        val drawn = { android.graphics.Bitmap.createBitmap(expand.width, expand.height, android.graphics.Bitmap.Config.ARGB_8888)
            .also { expand.draw(android.graphics.Canvas(it)) } }
        val expanded = drawn()
        expand.performClick()
        val collapsed = drawn()
        val apart = (0 until expanded.width).sumOf { x -> (0 until expanded.height).count { y -> expanded.getPixel(x, y) != collapsed.getPixel(x, y) } }
        assertTrue("expand button ${expanded.width}x${expanded.height}, $apart pixels apart expanded and collapsed", apart > 0)
        controller.pause().stop().destroy()
    }

    /** Over the fullscreen player, the answering-now card's expand button shows its chevron: not a blank square. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theAnsweringNowCardsExpandButtonShowsItsChevron() {
        val controller = openStream()
        val viewModel = controller.get().fullscreen()
        viewModel.stateFlow.update { it.copy(highlightedQuestion = Question("q7", "Next?", Question.Status.highlighted, "Dana Fox", "p7")) }
        // The screen drawn lays the card out.
        val expand = { controller.get().shot(); controller.get().nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("expand") == true &&
            it.boundsInRoot.width > 0 }?.boundsInRoot }
        idle { expand() != null }
        // The 24 dp icon within the button's 12 dp padding: the card's colour at its corner; the chevron's pixels differ from it.
        val bounds = expand()!!.deflate(12 * controller.get().resources.displayMetrics.density)
        val (card, drawn) = cornerAndApart(controller.get().shot(), bounds)
        assertTrue("expand $bounds, $drawn pixels apart from the card's ${Integer.toHexString(card)}", drawn > 0)
        controller.pause().stop().destroy()
    }

    /** An ended stream without video shows its panel with its status at the bottom, and no player. */
    @Test
    fun anEndedStreamWithoutVideoShowsItsStatusAndNoPlayer() {
        val controller = openStream("ls4")
        val ended = TranslationHelper.getInstance().translate("live-stream.countdown.countdown_ended")
        val texts = { findView(controller.get().window.decorView, RootForTest::class.java)?.semanticsOwner?.getAllSemanticsNodes(true)
            .orEmpty().map { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }
        idle { ended in texts() }
        assertTrue(ended in texts())
        assertEquals(null, findView(controller.get().window.decorView, com.google.android.exoplayer2.ui.PlayerView::class.java))
        controller.pause().stop().destroy()
    }

    /** The system ended the app's process while the stream's task was in the background: restored, the stream shows again (not the error), its views tracked. */
    @Test
    fun aStreamRestoredInANewProcessShowsAgain() {
        val event = PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", nodeUrl = server.baseUrl.trimEnd('/'), authKey = "k-p100",
            i18n = mapOf("qna.empty" to "No questions yet"), analyticsEndpoint = "/analytics/expo2024")
        runBlocking { AppDependencies.spanEventMapper.setEvent(event) }
        // No analytics endpoint set, as in the new process below: only the restored stream's views can reach the server.
        o.AnalyticsSettings.getInstance().endpoint = null
        val intent = LiveSessionIntents.build(RuntimeEnvironment.getApplication(), null, "ls1")
        val state = { c: org.robolectric.android.controller.ActivityController<LiveStreamActivity> -> ((c.get().supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)?.childFragmentManager?.primaryNavigationFragment as? LiveStreamComposeFragment)?.viewModel?.uiState?.value }
        val first = Robolectric.buildActivity(LiveStreamActivity::class.java, intent).setup()
        idle { state(first) is StreamUiState.Active }
        val saved = android.os.Bundle().also { first.saveInstanceState(it); first.pause().stop().destroy() }
        core.EventRepository::class.java.getDeclaredField("event").apply { isAccessible = true }.set(AppDependencies.spanEventMapper, null)
        TranslationHelper.getInstance().update(null)

        val second = Robolectric.buildActivity(LiveStreamActivity::class.java, intent).setup(saved)
        idle { state(second).let { it != null && it !is StreamUiState.Loading } }
        assertEquals("Opening keynote", (state(second) as StreamUiState.Active).stream.title)
        assertEquals("No questions yet", TranslationHelper.getInstance().translate("qna.empty"))
        // The stream's poll seen: its view is sent (after up to 10 s of jitter) to the event's analytics endpoint.
        val viewed = { server.analyticsOf("expo2024").filter { it["name"] == "view" }.map { it["document_id"] to it["document_type"] } }
        repeat(3) { idle { viewed().isNotEmpty() } }
        assertEquals(listOf("pe1" to "poll-execution"), viewed())
        second.pause().stop().destroy()
    }

    /** Twenty claps a minute: the button is off until the minute is over, also when the app went to the background meanwhile. */
    @Test
    fun theClapButtonComesBackAfterTheMinuteThoughTheAppWentToTheBackground() {
        AppDependencies.spanEventMapper.event = expo()
        val intent = LiveSessionIntents.build(RuntimeEnvironment.getApplication(), null, "ls1")
        val controller = Robolectric.buildActivity(LiveStreamActivity::class.java, intent).setup()
        val button = { findView(controller.get().window.decorView, o.ClapReactionsView::class.java)?.getChildAt(0) }
        idle { button() != null }
        repeat(20) { button()!!.performClick() }
        assertTrue(!button()!!.isEnabled)
        controller.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61))
        assertTrue(button()!!.isEnabled)
        controller.pause().stop().destroy()
    }

    @Test
    fun thePollOfTheStreamShowsAndTheUsersAnswerIsCounted() {
        AppDependencies.spanEventMapper.event = expo()
        val intent = LiveSessionIntents.build(RuntimeEnvironment.getApplication(), null, "ls1")
        val controller = Robolectric.buildActivity(LiveStreamActivity::class.java, intent).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val viewModel = (host.childFragmentManager.primaryNavigationFragment as LiveStreamComposeFragment).viewModel
        val poll = { viewModel.pollUiState(viewModel.stateFlow.value.poll, viewModel.limitedPollIds.value) }
        idle { poll() != null }
        assertEquals("Which track do you follow next?", poll()!!.question)

        // Two answers where one is allowed: the server refuses them and the poll is marked as limited.
        viewModel.postAnswer(listOf("a1", "a2"))
        idle { viewModel.pollAlert.value != null }
        assertEquals("live-stream.polling.alert.you_cannot_submit_more", viewModel.pollAlert.value)
        assertTrue(poll()!!.isAnswersLimitExceeded)

        // The user picks Engineering and sends it: the answer is the user's and the server counts it.
        o.PollAnswerSelectionAction(false, false, viewModel.pollSelection, poll()!!, poll()!!.answers[1])()
        viewModel.postAnswer(viewModel.pollSelection.toList())
        idle { poll()!!.userAnswers.isNotEmpty() }
        assertEquals(listOf("a2"), poll()!!.userAnswers)
        val state = runBlocking { o.LiveStreamRepository().fetchInitialState(AppDependencies.spanEventMapper.event!!, "ls1") }
        assertEquals(mapOf("a2" to 100f), (state as com.prirero.android.models.result.NetworkResult.Success).data.poll?.pollExecution?.results)

        // The stream's metadata brings the next poll, named as the server names it (initial-state): its answer limit, its
        // results once released, the right answer; an execution without open voting or results clears it.
        val metadata = { poll: Map<String, Any> -> o.NdkCrashLogRepository.requireWriter().listeners.toList().forEach { it.onMetaData(mapOf("poll" to poll)) } }
        val lunch = mapOf("id" to "pe3", "type" to "MULTIPLE_CHOICE", "question" to "Lunch?", "answerLimit" to 2,
            "answers" to listOf(mapOf("id" to "y", "text" to "Yes", "isCorrect" to true), mapOf("id" to "n", "text" to "No")))
        metadata(lunch)
        assertEquals("Lunch?", poll()?.question)
        assertEquals(2, poll()!!.answerLimit)
        metadata(lunch + mapOf("votingClosed" to true, "showResults" to true, "results" to mapOf("y" to 100.0)))
        assertEquals(mapOf("y" to 100f), poll()!!.results)
        assertTrue(poll()!!.answers[0].isCorrect)
        metadata(mapOf("id" to "pe3", "type" to "MULTIPLE_CHOICE", "votingClosed" to true))
        assertNull(poll())
        controller.pause().stop().destroy()
    }

    /** The poll's Submit is off while the user's vote is on its way (here the node takes it and does not answer): no second vote goes. */
    @Test
    fun thePollsSubmitIsOffWhileTheVoteIsOnItsWay() {
        val controller = openStream()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val viewModel = (host.childFragmentManager.primaryNavigationFragment as LiveStreamComposeFragment).viewModel
        idle { viewModel.stateFlow.value.poll != null }
        val root = findView(controller.get().window.decorView, RootForTest::class.java)!!
        val node = { text: String -> root.semanticsOwner.getAllSemanticsNodes(true).firstOrNull {
            it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true && it.config.contains(SemanticsActions.OnClick) } }
        val click = { text: String -> node(text)?.config?.get(SemanticsActions.OnClick)?.action?.invoke() != null }
        val submit = TranslationHelper.getInstance().translate("live-stream.polling.submit")
        idle { click(TranslationHelper.getInstance().translate("live-stream.polling.alert.open")) }
        idle { click("Business") }
        java.net.ServerSocket(0).use { silent ->
            viewModel.openEvent!!.nodeUrl = "http://127.0.0.1:${silent.localPort}"
            idle { click(submit) }
            idle { viewModel.isVoting.value && node(submit)?.config?.contains(SemanticsProperties.Disabled) == true }
            assertTrue(node(submit)!!.config.contains(SemanticsProperties.Disabled))
        }
        controller.pause().stop().destroy()
        viewModel.stateFlow.value = LiveStreamRepositoryObject()
    }

    /** The stream's metadata brings the next poll while the user's vote on the one before is on its way: its answer leaves the next poll shown. */
    @Test
    fun aVoteAnsweredAfterTheNextPollCameLeavesTheNextPollShown() {
        val controller = openStream()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val viewModel = (host.childFragmentManager.primaryNavigationFragment as LiveStreamComposeFragment).viewModel
        idle { viewModel.stateFlow.value.poll != null }
        val screen = controller.get()
        idle { screen.click(TranslationHelper.getInstance().translate("live-stream.polling.alert.open")) }
        idle { screen.click("Business") }
        idle { screen.click(TranslationHelper.getInstance().translate("live-stream.polling.submit")) }
        assertTrue(viewModel.isVoting.value)
        o.NdkCrashLogRepository.requireWriter().listeners.toList().forEach { it.onMetaData(mapOf("poll" to mapOf("id" to "pe3",
            "type" to "MULTIPLE_CHOICE", "question" to "Lunch?", "answers" to listOf(mapOf("id" to "y", "text" to "Yes"))))) }
        idle { !viewModel.isVoting.value }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(listOf(false, true, false), listOf(viewModel.isVoting.value, screen.shown("Lunch?"), screen.shown("Which track do you follow next?")))
        controller.pause().stop().destroy()
        viewModel.stateFlow.value = LiveStreamRepositoryObject()
    }

    /** The stream's first read of its running poll (initial-state) answered after its metadata brought the next poll: the next poll stays shown. */
    @Test
    fun aPollReadAnsweredAfterTheNextPollCameLeavesTheNextPollShown() {
        val release = java.util.concurrent.CountDownLatch(1)
        val held = java.util.concurrent.atomic.AtomicInteger()
        val proxy = holdingProxy(server, "/initial-state", release, held)
        try {
            AppDependencies.spanEventMapper.event = expo().apply { nodeUrl = "http://127.0.0.1:${proxy.address.port}" }
            val controller = Robolectric.buildActivity(LiveStreamActivity::class.java,
                LiveSessionIntents.build(RuntimeEnvironment.getApplication(), null, "ls1")).setup()
            idle { held.get() == 1 }
            o.NdkCrashLogRepository.requireWriter().listeners.toList().forEach { it.onMetaData(mapOf("poll" to mapOf("id" to "pe3",
                "type" to "MULTIPLE_CHOICE", "question" to "Lunch?", "answers" to listOf(mapOf("id" to "y", "text" to "Yes"))))) }
            val screen = controller.get()
            idle { screen.click(TranslationHelper.getInstance().translate("live-stream.polling.alert.open")) }
            idle { screen.shown("Lunch?") }
            release.countDown()
            val answered = System.nanoTime()
            idle { System.nanoTime() - answered > 5_000_000_000 }
            assertEquals(listOf(true, false), listOf(screen.shown("Lunch?"), screen.shown("Which track do you follow next?")))
            controller.pause().stop().destroy()
        } finally {
            release.countDown()
            proxy.stop(0)
            AppDependencies.currentLiveStream.value = LiveStreamRepositoryObject()
        }
    }

    /** A word refused in the word cloud (blocked): the next poll, brought by the stream's metadata, shows without that refusal. */
    @Test
    fun theNextPollShowsWithoutTheRefusalOfTheOneBefore() {
        val controller = openStream("ls2")
        val screen = controller.get()
        val tr = TranslationHelper.getInstance()
        idle { screen.click(tr.translate("live-stream.polling.alert.open")) }
        idle { screen.nodes().count { it.config.contains(SemanticsActions.SetText) } == 2 }
        screen.nodes().first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("Boring"))
        val send = { screen.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Send question button") == true } }
        idle { send() != null }
        send()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle { screen.shown(tr.translate("live-stream.polling.alert.blockedWords")) }
        assertTrue(screen.shown(tr.translate("live-stream.polling.alert.blockedWords")))
        o.NdkCrashLogRepository.requireWriter().listeners.toList().forEach { it.onMetaData(mapOf("poll" to mapOf("id" to "pe7",
            "type" to "WORD_CLOUD", "question" to "Another word?", "answerLimit" to 3))) }
        idle { screen.shown("Another word?") }
        assertEquals(false, screen.shown(tr.translate("live-stream.polling.alert.blockedWords")))
        controller.pause().stop().destroy()
        AppDependencies.currentLiveStream.value = LiveStreamRepositoryObject()
    }

    /** The poll's card, closed while the poll takes votes, comes back when its results are released, to open them. */
    @Test
    fun aClosedPollsCardComesBackWithItsResults() {
        val controller = openStream()
        val root = findView(controller.get().window.decorView, RootForTest::class.java)!!
        val nodes = { root.semanticsOwner.getAllSemanticsNodes(true) }
        val shown = { text: String -> nodes().any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true } }
        val tr = TranslationHelper.getInstance()
        idle { shown(tr.translate("live-stream.polling.alert.open")) }
        nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("close") == true }.config[SemanticsActions.OnClick].action!!.invoke()
        idle { !shown(tr.translate("live-stream.polling.alert.open")) }
        // The stream's metadata releases the poll's results.
        o.NdkCrashLogRepository.requireWriter().listeners.toList().forEach { it.onMetaData(mapOf("poll" to mapOf("id" to "pe1", "type" to "MULTIPLE_CHOICE",
            "question" to "Which track do you follow next?", "votingClosed" to true, "showResults" to true, "results" to mapOf("a2" to 100.0)))) }
        idle { shown(tr.translate("live-stream.polling.alert.results")) }
        assertTrue(shown(tr.translate("live-stream.polling.alert.results")))
        controller.pause().stop().destroy()
        AppDependencies.currentLiveStream.value = LiveStreamRepositoryObject()
    }

    /** A poll taking two answers: the first two picked are chosen, a third is not; the next poll takes its own two. */
    @Test
    fun aPollTakesNoMoreAnswersThanItsLimit() {
        AppDependencies.spanEventMapper.event = expo()
        val viewModel = LiveStreamViewModel(SavedStateHandle(mapOf(LiveStreamComposeFragment.LIVE_STREAM_ID_KEY to "ls5")))
        val poll = { viewModel.pollUiState(viewModel.stateFlow.value.poll, viewModel.limitedPollIds.value) }
        idle { poll() != null }
        poll()!!.answers.forEach { o.PollAnswerSelectionAction(poll()!!.answerLimit > 1, false, viewModel.pollSelection, poll()!!, it)() }
        assertEquals(listOf("w1", "w2"), viewModel.pollSelection.toList())
        // The stream's metadata brings the next poll before those were sent.
        o.NdkCrashLogRepository.requireWriter().listeners.toList().forEach { it.onMetaData(mapOf("poll" to mapOf("id" to "pe6",
            "type" to "MULTIPLE_CHOICE", "answerLimit" to 2, "answers" to listOf(mapOf("id" to "t1"), mapOf("id" to "t2"))))) }
        poll()!!.answers.forEach { o.PollAnswerSelectionAction(true, false, viewModel.pollSelection, poll()!!, it)() }
        assertEquals(listOf("t1", "t2"), viewModel.pollSelection.toList())
        viewModel.stateFlow.value = LiveStreamRepositoryObject()
    }

    @Test
    fun aWordCloudRefusesBlockedWordsAndCountsTheOthers() {
        AppDependencies.spanEventMapper.event = expo()
        val viewModel = LiveStreamViewModel(SavedStateHandle(mapOf(LiveStreamComposeFragment.LIVE_STREAM_ID_KEY to "ls2")))
        val poll = { viewModel.stateFlow.value.poll }
        idle { poll() != null }
        viewModel.postAnswer(listOf("Boring"))
        idle { viewModel.pollAlert.value != null }
        assertEquals("live-stream.polling.alert.blockedWords", viewModel.pollAlert.value)
        assertEquals(listOf("boring"), poll()!!.blockedUserAnswers)
        viewModel.postAnswer(listOf("Great"))
        idle { poll()!!.userAnswers.isNotEmpty() }
        assertEquals(listOf("Great"), poll()!!.userAnswers)
        // The accepted word leaves no alert of the refused one.
        assertNull(viewModel.pollAlert.value)
        assertEquals(listOf(com.prirero.android.ui.livestream.model.WordCloudEntry("great", 1)), poll()!!.pollExecution!!.words)
        viewModel.stateFlow.value = LiveStreamRepositoryObject()
    }

    /** A published stream's word cloud, brought again by its metadata with the words given since, shows those words. */
    @Test
    fun aPublishedStreamsWordCloudShowsTheWordsItsMetadataBringsAgain() {
        AppDependencies.spanEventMapper.event = expo()
        val viewModel = LiveStreamViewModel(SavedStateHandle(mapOf(LiveStreamComposeFragment.LIVE_STREAM_ID_KEY to "ls1")))
        idle { viewModel.stateFlow.value.stream != null && viewModel.stateFlow.value.poll != null }
        viewModel.stateFlow.update { it.copy(stream = it.stream!!.copy(state = LiveStream.State.PUBLISHED)) }
        val metadata = { poll: Map<String, Any> -> o.NdkCrashLogRepository.requireWriter().listeners.toList().forEach { it.onMetaData(mapOf("poll" to poll)) } }
        val cloud = mapOf("id" to "pe9", "type" to "WORD_CLOUD", "question" to "One word?", "answerLimit" to 3)
        metadata(cloud)
        metadata(cloud + ("words" to listOf(mapOf("text" to "great", "votes" to 2))))
        assertEquals(listOf(com.prirero.android.ui.livestream.model.WordCloudEntry("great", 2)), viewModel.stateFlow.value.poll!!.pollExecution!!.words)
        viewModel.stateFlow.value = LiveStreamRepositoryObject()
    }

    /**
     * A stream the server gives as published (its recording) takes no vote, as its twin
     * (LiveStreamComposeViewModel.postAnswer): the answer picked and submitted is not sent, nor shown as the user's.
     */
    @Test
    fun aPublishedStreamsPollTakesNoVote() {
        val (published, controller) = ls1From("published", "\"id\": \"ls1\"," to "\"id\": \"ls1\", \"state\": \"PUBLISHED\",")
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val viewModel = (host.childFragmentManager.primaryNavigationFragment as LiveStreamComposeFragment).viewModel
        val screen = controller.get()
        val tr = TranslationHelper.getInstance()
        idle { viewModel.stateFlow.value.stream?.state == LiveStream.State.PUBLISHED && viewModel.stateFlow.value.poll != null }
        idle { screen.click(tr.translate("live-stream.polling.alert.open")) }
        idle { screen.click("Business") }
        idle { screen.click(tr.translate("live-stream.polling.submit")) }
        idle { !viewModel.isVoting.value }

        assertEquals(emptyList<String>(), viewModel.stateFlow.value.poll?.userAnswers)
        controller.pause().stop().destroy()
        published.stop()
    }

    /** A stream's long title (a 411dp wide phone) shows on the one line of the screen's top bar ending in an ellipsis: not cut off after a word. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    fun aLongStreamTitleEndsInAnEllipsis() {
        val title = "Opening keynote: the road ahead for electric mobility, connected services and the dealer network in the next decade"
        val (longTitle, controller) = ls1From("longtitle", "\"Opening keynote\"" to "\"$title\"")
        idle { controller.get().shown(title) }
        val layout = mutableListOf<androidx.compose.ui.text.TextLayoutResult>().also { results -> controller.get().textNode(title)!!.config[SemanticsActions.GetTextLayoutResult].action!!(results) }.single()
        assertTrue("${layout.getLineEnd(layout.lineCount - 1, true)} of ${title.length} letters on ${layout.lineCount} line, no ellipsis", layout.isLineEllipsized(layout.lineCount - 1))
        controller.pause().stop().destroy()
        longTitle.stop()
    }

    /** A word cloud's question, before any word comes in, stands on its box (a 411dp wide phone): drawn, not white on white. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    fun aWordCloudsQuestionShowsOnItsBox() {
        val controller = openStream("ls2")
        val question = "One word for this stage?"
        idle { controller.get().click(TranslationHelper.getInstance().translate("live-stream.polling.alert.open")) }
        idle { controller.get().shown(question) }
        val shot = controller.get().shot()
        val bounds = controller.get().textNode(question)!!.boundsInRoot
        // The box's colour at the text's padded corner; the question's letters differ from it.
        val (box, drawn) = cornerAndApart(shot, bounds)
        assertTrue("question $bounds, $drawn pixels apart from its box's ${Integer.toHexString(box)}", drawn > 0)
        controller.pause().stop().destroy()
    }

    /** In a dark contrast-mode event (its foregrounds white) a word cloud's question stands on its box as well. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    fun inADarkContrastEventAWordCloudsQuestionShowsOnItsBox() {
        testsupport.ActivationScreens.openHome(expo().copy(appEIDPID = "expo2024-p100", theme = mapOf("appearance" to "dark",
            "foregroundColor1" to "#FFFFFF", "foregroundColor2" to "#FFFFFF", "backgroundColor3" to "#303030", "backgroundColor4" to "#404040")))
        aWordCloudsQuestionShowsOnItsBox()
    }

    /**
     * A word cloud takes three words: the next one, typed while the word sent before is on its way, stays in the field
     * when the poll comes back with that word counted (the poll panel is the same poll's, not a new one); the next poll's field starts empty.
     */
    @Test
    fun theNextWordTypedWhileAWordIsSentStaysInTheField() {
        AppDependencies.spanEventMapper.event = expo()
        val intent = LiveSessionIntents.build(RuntimeEnvironment.getApplication(), null, "ls2")
        val controller = Robolectric.buildActivity(LiveStreamActivity::class.java, intent).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val viewModel = (host.childFragmentManager.primaryNavigationFragment as LiveStreamComposeFragment).viewModel
        idle { viewModel.stateFlow.value.poll != null }
        val root = findView(controller.get().window.decorView, RootForTest::class.java)!!
        val nodes = { root.semanticsOwner.getAllSemanticsNodes(true) }
        val tr = TranslationHelper.getInstance()
        val click = { text: String -> nodes().firstOrNull {
            it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true && it.config.contains(SemanticsActions.OnClick)
        }?.config?.get(SemanticsActions.OnClick)?.action?.invoke() != null }
        idle { click(tr.translate("live-stream.polling.alert.open")) }
        // The poll panel's word field comes before the questions' field.
        val fields = { nodes().filter { it.config.contains(SemanticsActions.SetText) } }
        idle { fields().size == 2 }
        val type = { word: String -> fields().first().config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(word)) }
        type("Great")
        idle { nodes().any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Send question button") == true } }
        nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Send question button") == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        type("Nice")
        idle { viewModel.stateFlow.value.poll?.userAnswers?.isNotEmpty() == true }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(listOf("Great"), viewModel.stateFlow.value.poll?.userAnswers)
        assertEquals("Nice", fields().first().config.getOrNull(SemanticsProperties.EditableText)?.text)
        // The next word cloud, brought by the stream's metadata, starts with an empty field: the word was typed for the one before.
        o.NdkCrashLogRepository.requireWriter().listeners.toList().forEach { it.onMetaData(mapOf("poll" to mapOf("id" to "pe7",
            "type" to "WORD_CLOUD", "question" to "Another word?", "answerLimit" to 3))) }
        idle { viewModel.stateFlow.value.poll?.pollExecution?.id == "pe7" }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals("", fields().first().config.getOrNull(SemanticsProperties.EditableText)?.text)
        controller.pause().stop().destroy()
        viewModel.stateFlow.value = LiveStreamRepositoryObject()
    }

    /** The question's field takes the bar beside the room kept for its send button (a button's size, not a square as wide as the bar): the user sees where to type. */
    @Test
    fun theQuestionFieldShowsBesideItsSendButtonsRoom() {
        val controller = openStream()
        val field = { controller.get().nodes().firstOrNull { it.config.contains(SemanticsActions.SetText) } }
        idle { controller.get().shown("Opening keynote") && (field()?.size?.width ?: 0) > 0 }
        assertTrue("field ${field()?.size}", field()!!.size.width > 0)
        controller.pause().stop().destroy()
    }

    /** A question typed shows its send button as a circle with the arrow at an icon's size (24 dp), laid out afresh without a draw. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun aQuestionsSendButtonIsACircleShowingItsArrow() {
        val controller = openStream()
        val root = findView(controller.get().window.decorView, RootForTest::class.java)!!
        val field = { controller.get().nodes().firstOrNull { it.config.contains(SemanticsActions.SetText) } }
        idle { field() != null }
        field()!!.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("Is the keynote recorded?"))
        val send = { merged: Boolean -> root.semanticsOwner.getAllSemanticsNodes(merged)
            .firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Send question button") == true } }
        idle { send(false) != null }
        root.measureAndLayoutForTest()
        val (button, arrow) = send(true)!!.size to send(false)!!.size
        assertEquals("button $button, arrow $arrow", button.height, button.width)
        assertEquals("button $button, arrow $arrow", with(root.density) { 24.dp.roundToPx() }, arrow.width)
        controller.pause().stop().destroy()
    }

    /** In a dark contrast event (the send button in its Foreground1, white) a question typed shows its send button's arrow on it: not white on white. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun inADarkContrastEventTheSendButtonShowsItsArrow() {
        AppDependencies.contrastModeHelper.update(com.prirero.android.utils.ObjectMapperFactory.getMapper().readTree("""{"appearance":"dark",
            "foregroundColor1":"#FFFFFF","backgroundColor2":"#202020","backgroundColor3":"#303030","backgroundColor4":"#404040"}"""))
        val controller = openStream()
        val root = findView(controller.get().window.decorView, RootForTest::class.java)!!
        val field = { controller.get().nodes().firstOrNull { it.config.contains(SemanticsActions.SetText) } }
        idle { field() != null }
        field()!!.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("Is the keynote recorded?"))
        val arrow = { root.semanticsOwner.getAllSemanticsNodes(false)
            .firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Send question button") == true }?.boundsInRoot }
        idle { arrow() != null }
        val shot = controller.get().shot()
        // The button's colour at the arrow's corner; the arrow's pixels differ from it.
        val bounds = arrow()!!
        val (button, drawn) = cornerAndApart(shot, bounds)
        assertTrue("arrow $bounds, $drawn pixels apart from the button's ${Integer.toHexString(button)}", drawn > 0)
        controller.pause().stop().destroy()
    }

    /** In a light contrast event the stream's title and the poll card's question read on what is behind them: not white on light grey, nor dark on our dark card. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    fun inALightContrastEventTheTitleAndThePollCardRead() {
        AppDependencies.contrastModeHelper.update(com.prirero.android.utils.ObjectMapperFactory.getMapper().readTree("""{"appearance":"light",
            "foregroundColor1":"#111111","backgroundColor2":"#E8E8E8","backgroundColor3":"#D8D8D8","backgroundColor4":"#C8C8C8"}"""))
        val controller = openStream()
        val question = "Which track do you follow next?"
        idle { controller.get().shown("Opening keynote") && controller.get().shown(question) }
        val shot = controller.get().shot()
        // The colour behind each text at its corner, and how far the text's letters stand from it (the most in one channel, of 255).
        for (text in listOf("Opening keynote", question)) {
            val bounds = controller.get().textNode(text)!!.boundsInRoot
            val (behind, apart) = cornerAndFarthest(shot, bounds)
            assertTrue("$text $bounds: its letters at most $apart apart from ${Integer.toHexString(behind)}", apart >= 128)
        }
        controller.pause().stop().destroy()
    }

    /** In an event whose palette the contrast mode does not take (appearance "default") the stream's back arrow shows on the screen's dark
     *  top: not in the palette's dark grey, read while the contrast mode is off. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun withTheContrastModeOffTheBackArrowShowsOnTheScreensTop() {
        AppDependencies.contrastModeHelper.update(com.prirero.android.utils.ObjectMapperFactory.getMapper().readTree("""{"appearance":"default",
            "foregroundColor1":"#111111","foregroundColor2":"#444444","backgroundColor2":"#E8E8E8"}"""))
        val controller = openStream()
        val back = { controller.get().nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("general.back") == true } }
        idle { controller.get().shown("Opening keynote") && back() != null }
        val shot = controller.get().shot()
        // The colour behind the arrow at its padded corner, and how far the arrow stands from it.
        val bounds = back()!!.boundsInRoot
        val (behind, apart) = cornerAndFarthest(shot, bounds)
        assertTrue("arrow $bounds: at most $apart apart from ${Integer.toHexString(behind)}", apart >= 128)
        controller.pause().stop().destroy()
    }

    /** The anonymous switch, turned on for a question typed, stays on while fullscreen hides the field: the question goes anonymous. */
    @Test
    fun aQuestionTypedAnonymouslyBeforeFullscreenGoesAnonymous() {
        val controller = openStream()
        val root = findView(controller.get().window.decorView, RootForTest::class.java)!!
        val nodes = { root.semanticsOwner.getAllSemanticsNodes(true) }
        val field = { nodes().firstOrNull { it.config.contains(SemanticsActions.SetText) } }
        val player = { findView(controller.get().window.decorView, app.VideoPlayerView::class.java) }
        idle { field() != null && player() != null }
        field()!!.config[SemanticsActions.RequestFocus].action!!.invoke()
        idle { nodes().any { it.config.contains(SemanticsProperties.ToggleableState) } }
        nodes().first { it.config.contains(SemanticsProperties.ToggleableState) }.config[SemanticsActions.OnClick].action!!.invoke()
        field()!!.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("Is the keynote recorded?"))
        player()!!.fullscreenButton!!.performClick()
        idle { field() == null }
        player()!!.fullscreenButton!!.performClick()
        idle { field() != null }
        nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Send question button") == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val asked = { com.fasterxml.jackson.databind.ObjectMapper().readValue(java.net.URL(server.baseUrl.trimEnd('/') +
            "/api/v1/eid/expo2024/live-stream/ls1/questions"), List::class.java).map { (it as Map<*, *>)["anonymous"] } }
        idle { asked().isNotEmpty() }
        assertEquals(listOf(true), asked())
        controller.pause().stop().destroy()
    }

    /** The claps shown before fullscreen made way for new ones: closed, the screen leaves neither's sender running nor listener on the shared player. */
    @Test
    fun theClapsShownBeforeFullscreenStopWhenTheScreenCloses() {
        val controller = openStream()
        val claps = { findView(controller.get().window.decorView, o.ClapReactionsView::class.java) }
        val player = { findView(controller.get().window.decorView, app.VideoPlayerView::class.java) }
        idle { claps()?.metadataListener != null && player() != null }
        val before = claps()!!
        assertTrue(before.metadataListener != null)
        player()!!.fullscreenButton!!.performClick()
        idle { claps() == null }
        player()!!.fullscreenButton!!.performClick()
        idle { claps()?.metadataListener != null }
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(null, false), listOf(before.syncJob, o.NdkCrashLogRepository.requireWriter().listeners.contains(before.metadataListener)))
    }

    /** Paused alone (a permission question, a chooser) and resumed, the claps set up again: closed, the screen leaves no sender running nor listener on the shared player. */
    @Test
    fun theClapsOfAStreamPausedAloneStopWhenTheScreenCloses() {
        val controller = openStream()
        val claps = { findView(controller.get().window.decorView, o.ClapReactionsView::class.java) }
        idle { claps()?.metadataListener != null }
        val view = claps()!!
        val first = view.metadataListener
        assertTrue(first != null)
        controller.pause().resume()
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11))
        assertEquals(listOf(null, false), listOf(view.syncJob, o.NdkCrashLogRepository.requireWriter().listeners.contains(first)))
    }

    /** Closed while its claps were on their way (the stand-in's answer held), the screen leaves no sender running: the cancelled send does not start the next. */
    @Test
    fun theClapsOnTheirWayAsTheScreenClosesLeaveNoSenderRunning() {
        val release = java.util.concurrent.CountDownLatch(1)
        val held = java.util.concurrent.atomic.AtomicInteger()
        val proxy = holdingProxy(server, "/reactions", release, held, method = "POST")
        try {
            AppDependencies.spanEventMapper.event =
                PrireRoEvent(eid = "expo2024", pid = "p100", nodeUrl = "http://127.0.0.1:${proxy.address.port}", authKey = "k-p100")
            val controller = Robolectric.buildActivity(LiveStreamActivity::class.java,
                LiveSessionIntents.build(RuntimeEnvironment.getApplication(), null, "ls1")).setup()
            val claps = { findView(controller.get().window.decorView, o.ClapReactionsView::class.java) }
            idle { claps()?.metadataListener != null }
            val view = claps()!!
            view.getChildAt(0).performClick()
            // The sender's run ten seconds on sends the clap; its answer is held.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10))
            idle { held.get() == 1 }
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11))
            assertNull(view.syncJob)
        } finally {
            release.countDown()
            proxy.stop(0)
        }
    }

    /** On a phone turned to landscape, the panel beside the player shows the poll card's open button: the claps float over the panel's corner. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w891dp-h411dp-land")
    fun aPhoneInLandscapeShowsThePollCardsOpenButton() {
        val controller = openStream()
        val openText = TranslationHelper.getInstance().translate("live-stream.polling.alert.open")
        val open = { controller.get().nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == openText } == true &&
            it.config.contains(SemanticsActions.OnClick) } }
        idle { open() != null }
        findView(controller.get().window.decorView, RootForTest::class.java)!!.measureAndLayoutForTest()
        assertTrue("open ${open()!!.size}", open()!!.size.height > 0)
        controller.pause().stop().destroy()
    }

    /** On a phone in landscape, a word cloud of many words keeps the field for a word below its cloud (the cloud scrolls): the user can type one. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w891dp-h411dp-land")
    fun aPhoneInLandscapeKeepsTheWordCloudsFieldBelowManyWords() {
        val controller = openStream()
        val screen = controller.get()
        idle { screen.click(TranslationHelper.getInstance().translate("live-stream.polling.alert.open")) }
        o.NdkCrashLogRepository.requireWriter().listeners.toList().forEach { it.onMetaData(mapOf("poll" to mapOf("id" to "pe7", "type" to "WORD_CLOUD",
            "question" to "One word for the keynote?", "answerLimit" to 3, "words" to (1..30).map { mapOf("text" to "word$it", "votes" to it) }))) }
        val field = { screen.nodes().filter { it.config.contains(SemanticsActions.SetText) }.let { if (it.size == 2) it.first() else null } }
        idle { screen.shown("word30") && field() != null }
        findView(screen.window.decorView, RootForTest::class.java)!!.measureAndLayoutForTest()
        assertTrue("field ${field()!!.size}", field()!!.size.height > 0)
        controller.pause().stop().destroy()
        AppDependencies.currentLiveStream.value = LiveStreamRepositoryObject()
    }

    /** On a phone in landscape, the viewers' badge lies apart from the poll card's close button beside the player: a tap on the close closes the card. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w891dp-h411dp-land")
    fun inLandscapeTheViewersBadgeLeavesThePollCardsCloseFree() {
        val controller = openStream()
        val screen = controller.get()
        val close = { screen.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("close") == true && it.config.contains(SemanticsActions.OnClick) } }
        val badge = { screen.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "1" && it.config.contains(SemanticsActions.OnClick) } }
        idle { close() != null && badge() != null }
        findView(screen.window.decorView, RootForTest::class.java)!!.measureAndLayoutForTest()
        assertTrue("badge ${badge()!!.boundsInRoot} over close ${close()!!.boundsInRoot}", !badge()!!.boundsInRoot.overlaps(close()!!.boundsInRoot))
        controller.pause().stop().destroy()
    }

    /** Turned, the stream plays on in the landscape layout (the shared player is not reset and built again) and its claps keep their count. */
    @Test
    fun aTurnedStreamPlaysOnWithItsClaps() {
        val controller = openStream()
        val writer = o.NdkCrashLogRepository.requireWriter()
        val claps = { findView(controller.get().window.decorView, o.ClapReactionsView::class.java) }
        idle { writer.mediaUrl != null && claps()?.metadataListener != null }
        writer.listeners.toList().forEach { it.onMetaData(mapOf("claps" to mapOf("totalCount" to 7))) }
        val playing = writer.player
        controller.configurationChange(android.content.res.Configuration(controller.get().resources.configuration)
            .apply { orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, 7), listOf(writer.player === playing, claps()?.shownClaps?.get()))
        controller.pause().stop().destroy()
    }

    /**
     * A word typed for the word cloud and not sent yet is still in its field when the stream comes back from its picture-in-picture window
     * (a word of the limit's 50 letters, its last beyond the basic plane: kept whole and counted as one letter);
     * the next word cloud, without a question, shows its cloud at the top of the panel (a screen tall enough to lay the panel out).
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h900dp")
    fun aWordTypedForTheWordCloudStaysThroughThePictureInPictureWindow() {
        val controller = openStream("ls2")
        val activity = controller.get()
        val root = findView(activity.window.decorView, RootForTest::class.java)!!
        val nodes = { root.semanticsOwner.getAllSemanticsNodes(true) }
        val click = { text: String -> nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true &&
            it.config.contains(SemanticsActions.OnClick) }?.config?.get(SemanticsActions.OnClick)?.action?.invoke() != null }
        idle { click(TranslationHelper.getInstance().translate("live-stream.polling.alert.open")) }
        val fields = { nodes().filter { it.config.contains(SemanticsActions.SetText) } }
        idle { fields().size == 2 }
        val word = "a".repeat(49) + "😀"
        fields().first().config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(word))
        click("⧉")
        activity.onPictureInPictureModeChanged(true, activity.resources.configuration)
        idle { fields().isEmpty() }
        activity.onPictureInPictureModeChanged(false, activity.resources.configuration)
        idle { fields().size == 2 }
        assertEquals(word, fields().first().config.getOrNull(SemanticsProperties.EditableText)?.text)
        assertTrue(activity.shown("50/50"))
        // The next word cloud, brought by the stream's metadata without a question, has no title over its cloud: the cloud
        // starts at the top, where the panel made anew (back from the window again) puts it. Each step is laid out as a frame
        // would (the question before measured as the cloud's title).
        val layOut = { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
            (root as android.view.View).let { it.forceLayout(); it.measure(android.view.View.MeasureSpec.makeMeasureSpec(it.width, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(it.height, android.view.View.MeasureSpec.EXACTLY)); it.layout(it.left, it.top, it.right, it.bottom) } }
        layOut()
        o.NdkCrashLogRepository.requireWriter().listeners.toList().forEach { it.onMetaData(mapOf("poll" to mapOf("id" to "pe7",
            "type" to "WORD_CLOUD", "answerLimit" to 3, "words" to listOf(mapOf("text" to "great", "votes" to 2))))) }
        val cloudTop = {
            idle { nodes().any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "great" } }
            layOut()
            nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "great" }.boundsInRoot.top
        }
        val shownAfterThePollWithAQuestion = cloudTop()
        click("⧉")
        activity.onPictureInPictureModeChanged(true, activity.resources.configuration)
        idle { fields().isEmpty() }
        activity.onPictureInPictureModeChanged(false, activity.resources.configuration)
        idle { fields().size == 2 }
        assertEquals(cloudTop(), shownAfterThePollWithAQuestion)
        controller.pause().stop().destroy()
    }

    @Test
    fun theThirdPartysUnhandledPromptRedirectsWhenTheScreenResumes() {
        // The stream is answered once the screen is shown (its server starts then): answered first, the screen's own first resume handled it.
        // Animations are off: the loading indicator turns for ever, and setup would run its frames until the request timed out.
        android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val held = EventsServer(File("stubs/server/data"))
        AppDependencies.spanEventMapper.event =
            PrireRoEvent(eid = "expo2024", pid = "p100", nodeUrl = held.baseUrl.trimEnd('/'), authKey = "k-p100")
        val intent = LiveSessionIntents.build(RuntimeEnvironment.getApplication(), null, "ls2")
        val controller = Robolectric.buildActivity(LiveStreamActivity::class.java, intent).setup()
        held.start()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val viewModel = (host.childFragmentManager.primaryNavigationFragment as LiveStreamComposeFragment).viewModel
        idle { viewModel.uiState.value is StreamUiState.Active }
        assertEquals(false, (viewModel.uiState.value as StreamUiState.Active).handled)

        // The screen resumes: the prompt is handled by opening the third party's page.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, (viewModel.uiState.value as StreamUiState.Active).handled)
        assertEquals("https://partner.example/live/stage", shadowOf(controller.get()).nextStartedActivity?.dataString)
        controller.pause().stop().destroy()
        held.stop()
    }

    @Test
    fun aQuestionHighlightedOverWebSocketsBecomesTheHighlightedOne() = runBlocking {
        val viewModel = LiveStreamViewModel(SavedStateHandle(mapOf(LiveStreamComposeFragment.LIVE_STREAM_ID_KEY to "ls1")))
        viewModel.stateFlow.update { it.copy(stream = LiveStream(id = "ls1", useWebSockets = true)) }
        val changed = async(start = CoroutineStart.UNDISPATCHED) { viewModel.highlightEvents.first() }
        val questions = listOf(Question("q1", "Doors?", Question.Status.pending), Question("q2", "Break?", Question.Status.highlighted))
        QuestionHighlightPoller(false, 0, viewModel, true, questions)()
        idle { viewModel.stateFlow.value.highlightedQuestion != null }
        assertEquals("q2", viewModel.stateFlow.value.highlightedQuestion?.id)
        assertEquals(true, withTimeout(15_000) { changed.await() })
        viewModel.stateFlow.value = LiveStreamRepositoryObject()
    }

    @Test
    fun aTappedAskerOfALiveStreamOpensTheirDocumentAfterTheNotice() = runBlocking {
        val viewModel = LiveStreamViewModel(SavedStateHandle(mapOf(LiveStreamComposeFragment.LIVE_STREAM_ID_KEY to "ls1")))
        viewModel.stateFlow.update { it.copy(stream = LiveStream(id = "ls1", url = "u", state = LiveStream.State.LIVE)) }
        o.OpenDocumentCoroutine(viewModel, "p200").execute()
        assertEquals(o.OpenDocumentNotice, viewModel.qnaItems.value.last())
        // Then the open-document script runs (with no event open, it is refused before its hidden URL).
        val ran = { org.robolectric.shadows.ShadowLog.getLogs().any { it.msg.orEmpty().startsWith("Unable to run app script actions/open-document") } }
        idle(ran)
        assertTrue(ran())
        viewModel.stateFlow.value = LiveStreamRepositoryObject()
    }

    /** A server stand-in on a copy of its data (in [dir]) with one edit of livestreams.json, and stream ls1 opened from it for p100. */
    private fun ls1From(dir: String, edit: Pair<String, String>): Pair<EventsServer, org.robolectric.android.controller.ActivityController<LiveStreamActivity>> {
        val data = File(RuntimeEnvironment.getApplication().cacheDir, dir)
        File("stubs/server/data").copyRecursively(data, overwrite = true)
        File(data, "livestreams.json").let { it.writeText(it.readText().replace(edit.first, edit.second)) }
        val server = EventsServer(data).start()
        AppDependencies.spanEventMapper.event = PrireRoEvent(eid = "expo2024", pid = "p100", nodeUrl = server.baseUrl.trimEnd('/'), authKey = "k-p100")
        return server to Robolectric.buildActivity(LiveStreamActivity::class.java, LiveSessionIntents.build(RuntimeEnvironment.getApplication(), null, "ls1")).setup()
    }
}
