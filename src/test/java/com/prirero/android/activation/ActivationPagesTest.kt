package com.prirero.android.activation

import android.text.method.PasswordTransformationMethod
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.os.bundleOf
import app.BaseActivationPresenter
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.material.textfield.TextInputLayout
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.models.ActivationInfo
import app.AppDependencies
import com.prirero.android.dialogs.YesNoDialog
import com.prirero.android.domain.data.model.PrireRoEvent
import common.ErrorDialogs
import kotlinx.coroutines.runBlocking
import common.NetworkInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle
import testsupport.ActivationScreens.screen
import testsupport.ActivationServer
import testsupport.ShadowActivationPageFragment
import java.util.UUID

/**
 * The activation pages as the app opens them: the method list's buttons (BaseActivationPresenter.showActivationPage)
 * and the account login's actions, each page's presenter talking to the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowActivationPageFragment::class])
class ActivationPagesTest {
    companion object {
        /** Before this test sandbox's first app start: app.AccountApi fixes its URLs then. */
        @BeforeClass
        @JvmStatic
        fun serverBeforeAppStart() {
            ActivationServer.use()
        }
    }

    private lateinit var controller: ActivityController<PrireRoActivity>
    private lateinit var activity: PrireRoActivity

    @Before
    fun start() {
        NetworkInfo.setConnected(true)
        val country = """{"type": "select", "values": [{"text": "France", "value": "fr"}]}"""
        BaseActivationPresenter.activationInfo = ObjectMapper().readValue("""{"pages": [
            {"type": "public_login", "endpoint": "/public/unknown", "form": {"country": $country}},
            {"type": "third_party_login", "endpoint": "tpl/unknown", "form": {"country": $country}},
            {"type": "standard_plus", "pax_field": "email"}]}""", ActivationInfo::class.java)
        controller = ActivationScreens.controller()
        activity = controller.get().also { idle() }
    }

    @After
    fun forgetConnection() = NetworkInfo.setConnected(null)

    private fun openFromList(index: Int, destination: Int) {
        activity.navigator!!.navigate(R.id.to_fragment_activation_list)
        idle()
        view<LinearLayout>(R.id.button_container).getChildAt(index).performClick()
        idle { activity.navigator!!.currentDestination!!.id == destination }
    }

    private fun <T : android.view.View> view(id: Int): T = activity.screen().requireView().findViewById<T>(id)!!

    private fun type(id: Int, text: String) = view<TextInputLayout>(id).editText!!.setText(text)

    private fun tap(id: Int) = view<android.view.View>(id).performClick()

    /** The main looper run on by [millis] of its clock (the presenters' settling delays). */
    private fun settle(millis: Long) = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))

    /**
     * The event login's code [code] sent, [meanwhile] done (back, Home), until [answered] (by default the page's progress hidden: the
     * policy lookup's answer came), with the server unreachable unless [reachable].
     */
    private fun sendEventCode(code: String = "gala25", reachable: Boolean = false, meanwhile: () -> Unit = {}, answered: (() -> Boolean)? = null) {
        openFromList(2, R.id.fragment_event_login)
        type(R.id.emailTextInput, "ada@example.com")
        type(R.id.passwordTextInputLayout, code)
        val progress = view<android.view.View>(R.id.progressBar)
        val server = System.getProperty("prirero.baseUrl")
        if (!reachable) System.setProperty("prirero.baseUrl", "http://127.0.0.1:9/")
        try {
            tap(R.id.button)
            meanwhile()
            idle(answered ?: { progress.visibility == android.view.View.GONE })
        } finally {
            System.setProperty("prirero.baseUrl", server)
        }
    }

    /** Back from the page shown, its removal done. */
    private fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.executePendingTransactions()
    }

    /** The account page that [action] leads to, for [email]. */
    private fun openAccountPage(action: Int, email: String = "ada@example.com") {
        activity.navigator!!.navigate(action, bundleOf("user_email" to email))
        idle()
    }

    /** The sign-up page for [email], its password typed. */
    private fun openSignUp(email: String = "ada@example.com") {
        openAccountPage(R.id.to_fragment_account_create, email)
        type(R.id.passwordTextInputLayout, "Difference-Engine-1822")
    }

    @Test
    fun publicLoginFormTheServerRefusesShowsTheError() {
        openFromList(0, R.id.fragment_public_login)
        tap(R.id.button)
        idle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("general.operation_failed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun thirdPartyLoginTheServerRefusesShowsItsCode() {
        openFromList(1, R.id.fragment_third_party)
        tap(R.id.button)
        idle { activity.screen().childFragmentManager.findFragmentByTag("error_dialog") != null }
        val dialog = activity.screen().childFragmentManager.findFragmentByTag("error_dialog") as ErrorDialogs.ErrorDialogFragment
        assertEquals(404, dialog.requireArguments().getInt("error_code"))
    }

    @Test
    fun aPublicLoginChoiceShowsTheBrandsTextForItsKey() {
        BaseActivationPresenter.activationInfo = ObjectMapper().readValue("""{"pages": [{"type": "public_login", "endpoint": "/public/unknown",
            "form": {"country": {"type": "select", "values": [{"text": "activation.public_login_screen.france", "value": "fr"}]}}}],
            "i18n": {"activation": {"public_login_screen": {"france": "France"}}}}""", ActivationInfo::class.java)
        openFromList(0, R.id.fragment_public_login)
        val choice = activity.screen().requireView().findViewWithTag<Spinner>("country")
        idle { choice.selectedView != null }
        assertEquals("France", (choice.selectedView as TextView).text.toString())
    }

    /**
     * A public login the server answers by mail, not with a URL (its form a choice of address, as text fields stop at
     * ActivationPageFragment.kt:677's hidden colour): the mail-sent page's texts are the brand's, as the login page's are.
     */
    @Test
    fun aPublicLoginsMailSentPageShowsTheBrandsTexts() {
        BaseActivationPresenter.activationInfo = ObjectMapper().readValue("""{"pages": [{"type": "public_login", "endpoint": "activation/email",
            "form": {"email": {"type": "select", "values": [{"text": "Ada", "value": "ada@example.com"}]}}}],
            "i18n": {"activation": {"public_login_screen": {"confirmation_title": "Check your mail"}}}}""", ActivationInfo::class.java)
        openFromList(0, R.id.fragment_public_login)
        tap(R.id.button)
        idle { activity.navigator!!.currentDestination!!.id == R.id.fragment_email_success }
        assertEquals("Check your mail", view<TextView>(R.id.titleTextView).text.toString())
    }

    /** A public login the brand's server answers with the event to open (its code after the URL's "?"), an event activated already: OK on the reopen question opens it. */
    @Test
    fun aPublicLoginsEventActivatedAlreadyOpensOnOk() {
        runBlocking { AppDependencies.spanEventMapper.db.prireRoDao().insertEvent(PrireRoEvent(eid = "gala", pid = "p1", appEIDPID = "gala-p1", actCode = "GALA25")) }
        val brand = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(200, 0); it.responseBody.use { body -> body.write("""{"url": "https://brand.example/open?gala25"}""".toByteArray()) } }
            start()
        }
        try {
            BaseActivationPresenter.activationInfo = ObjectMapper().readValue("""{"pages": [{"type": "public_login", "endpoint": "http://127.0.0.1:${brand.address.port}/open",
                "form": {"email": {"type": "select", "values": [{"text": "Ada", "value": "ada@example.com"}]}}}]}""", ActivationInfo::class.java)
            openFromList(0, R.id.fragment_public_login)
            tap(R.id.button)
            idle { ShadowDialog.getLatestDialog()?.isShowing == true }
            assertEquals("instantiation.reopen_activated_event", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
            (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            idle { activity.navigator!!.currentDestination!!.id == R.id.fragment_sync }
        } finally {
            brand.stop(0)
        }
        assertEquals(R.id.fragment_sync, activity.navigator!!.currentDestination!!.id)
        assertEquals("gala25", activity.screen().requireArguments().getString("activation_code"))
    }

    @Test
    fun eventLoginWithoutPoliciesSyncsTheCodeForTheParticipant() {
        openFromList(2, R.id.fragment_event_login)
        type(R.id.emailTextInput, "ada@example.com")
        type(R.id.passwordTextInputLayout, "gala25")
        assertTrue(view<TextInputLayout>(R.id.passwordTextInputLayout).editText!!.transformationMethod is PasswordTransformationMethod)
        tap(R.id.button)
        idle { activity.navigator!!.currentDestination!!.id == R.id.fragment_sync }
        val sync = activity.screen().requireArguments()
        assertEquals(listOf("gala25", "email", "ada@example.com"), listOf("activation_code", "pax_field", "pax_value").map { sync.getString(it) })
    }

    /** A code whose event has policies (the stand-in's EXPO24) asks for them first: the policy dialog, which stops in its tamper check. */
    @Test
    fun eventLoginWithPoliciesOpensThePolicyDialog() {
        AppDependencies.rebrandChecker.store("prirero") // the stand-in's brand with policies
        try {
            openFromList(2, R.id.fragment_event_login)
            type(R.id.emailTextInput, "ada@example.com")
            type(R.id.passwordTextInputLayout, "expo24")
            tap(R.id.button)
            val stop = runCatching { idle { activity.navigator!!.currentDestination!!.id == R.id.fragment_sync } }.exceptionOrNull()
            assertTrue(stop.toString(), stop?.stackTrace.orEmpty().any { it.className.endsWith("EventPolicyDialog") && it.methodName == "onCreate" })
        } finally {
            AppDependencies.rebrandChecker.store("")
        }
    }

    /** The event's policies cannot be read (the server unreachable as the code goes): the error shows, and the page's button is back for another try. */
    @Test
    fun eventLoginWhosePoliciesCannotBeReadCanBeSentAgain() {
        sendEventCode { activity.screen().childFragmentManager.findFragmentByTag("error_dialog") != null }
        assertEquals(listOf(android.view.View.VISIBLE, android.view.View.GONE),
            listOf(view<android.view.View>(R.id.button).visibility, view<android.view.View>(R.id.progressBar).visibility))
    }

    /** The code sent, then back before its policies' lookup failed (the server unreachable): the failure comes to a page that is gone, and the app goes on. */
    @Test
    fun eventLoginLeftBeforeItsPoliciesFailEndsNothing() {
        sendEventCode(meanwhile = ::back)
        assertEquals(R.id.fragment_activation_list, activity.navigator!!.currentDestination!!.id)
    }

    /** The code sent, then the app left for another (Home) before its policies' lookup failed: back in front, the button is there for another try. */
    @Test
    fun eventLoginLeftForHomeBeforeItsPoliciesFailCanBeSentAgain() {
        sendEventCode(meanwhile = { controller.pause().stop() })
        controller.start().resume()
        idle()
        assertEquals(android.view.View.VISIBLE, view<android.view.View>(R.id.button).visibility)
    }

    /** A code whose event has policies sent, then back before they came: they come to a page that is gone, and the app goes on. */
    @Test
    fun eventLoginLeftBeforeItsPoliciesComeEndsNothing() {
        AppDependencies.rebrandChecker.store("prirero") // the stand-in's brand with policies
        try {
            // The lookup answered (its call done), then its answer run on the main thread
            val lookups = common.HttpRequest::class.java.getDeclaredField("client").apply { isAccessible = true }.get(null) as okhttp3.OkHttpClient
            sendEventCode("expo24", reachable = true, meanwhile = ::back) { lookups.dispatcher.runningCallsCount() == 0 }
            idle()
        } finally {
            AppDependencies.rebrandChecker.store("")
        }
        assertEquals(R.id.fragment_activation_list, activity.navigator!!.currentDestination!!.id)
    }

    /** The code's event is activated already: turned while the page asks whether to reopen it, OK still opens it. */
    @Test
    fun eventLoginsReopenQuestionOutlivesATurn() {
        val question = askToReopen()
        idle { question() != null }
        controller.recreate()
        activity = controller.get()
        idle { question()?.isShowing == true }
        (question() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle { activity.navigator!!.currentDestination!!.id == R.id.fragment_sync }
        assertEquals(R.id.fragment_sync, activity.navigator!!.currentDestination!!.id)
        assertEquals("gala25", activity.screen().requireArguments().getString("activation_code"))
    }

    /** The reopen question closed with back (or a tap outside) answers as its Cancel does: the login button is back, the progress gone. */
    @Test
    fun eventLoginsReopenQuestionCancelledGivesTheButtonBack() {
        val question = askToReopen()
        idle { question()?.isShowing == true }
        question()!!.onBackPressed()
        idle { question() == null }
        assertEquals(listOf(android.view.View.VISIBLE, android.view.View.GONE),
            listOf(view<android.view.View>(R.id.button).visibility, view<android.view.View>(R.id.progressBar).visibility))
    }

    /** The event login sent with the code of an event activated already: the page asks whether to reopen it (the question's dialog). */
    private fun askToReopen(): () -> android.app.Dialog? {
        runBlocking { AppDependencies.spanEventMapper.db.prireRoDao().insertEvent(PrireRoEvent(eid = "gala", pid = "p1", appEIDPID = "gala-p1", actCode = "GALA25")) }
        openFromList(2, R.id.fragment_event_login)
        type(R.id.emailTextInput, "ada@example.com")
        type(R.id.passwordTextInputLayout, "gala25")
        tap(R.id.button)
        return { activity.screen().childFragmentManager.fragments.filterIsInstance<YesNoDialog>().singleOrNull()?.dialog }
    }

    @Test
    fun newAccountIsCreatedAndItsMailAwaited() {
        val email = "grace-${UUID.randomUUID()}@example.com"
        val signUp = {
            openSignUp(email)
            type(R.id.passwordConfirmTextInputLayout, "Difference-Engine-1822")
            tap(R.id.button)
        }
        signUp()
        idle { activity.navigator!!.currentDestination!!.id == R.id.fragment_email_success }
        assertEquals(true, activity.screen().requireArguments().getBoolean("is_account_activation"))

        // The address is taken now: the sign-up is refused with the failure dialog.
        signUp()
        idle { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("account.auth_failed.text",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(R.id.fragment_account_create, activity.navigator!!.currentDestination!!.id)
    }

    @Test
    fun signUpShowsTheServersPasswordStrength() {
        openSignUp()
        // The presenter lets typing settle for 500 ms before it asks the server for the score.
        settle(500)
        val description = view<TextView>(R.id.passwordDescriptionTextView)
        val veryStrong = activity.getColor(R.color.password_check_very_strong)
        idle { description.currentTextColor == veryStrong }
        assertEquals(veryStrong, description.currentTextColor)
        assertEquals(false, view<android.view.View>(R.id.button).isEnabled) // no matching confirmation yet
    }

    /** Matching passwords enable Sign up; the password then erased, the confirmation is no longer a match and Sign up is off. */
    @Test
    fun anErasedPasswordTakesTheMatchAndSignUpAway() {
        openSignUp()
        type(R.id.passwordConfirmTextInputLayout, "Difference-Engine-1822")
        settle(500)
        val veryStrong = activity.getColor(R.color.password_check_very_strong)
        idle { view<TextView>(R.id.passwordDescriptionTextView).currentTextColor == veryStrong }
        val button = view<android.view.View>(R.id.button)
        assertEquals(true, button.isEnabled)

        type(R.id.passwordTextInputLayout, "")
        settle(1000)
        assertEquals("Passwords must match" to false,
            view<TextInputLayout>(R.id.passwordConfirmTextInputLayout).helperText.toString() to button.isEnabled)
    }

    @Test
    fun aPasswordErasedBeforeItsCheckShowsTheHintNotItsStrength() {
        openSignUp()
        type(R.id.passwordTextInputLayout, "")
        settle(1000)
        val description = view<TextView>(R.id.passwordDescriptionTextView)
        val hint = activity.getColor(R.color.password_hint)
        idle { description.currentTextColor != hint }
        assertEquals("The password must be at least 5 characters long" to hint, description.text.toString() to description.currentTextColor)
    }

    @Test
    fun wrongPasswordIsMarkedAndForgottenPasswordMailsAReset() {
        openAccountPage(R.id.to_fragment_account_password)
        type(R.id.passwordTextInputLayout, "wrong")
        tap(R.id.button)
        val password = view<TextInputLayout>(R.id.passwordTextInputLayout)
        idle { password.error != null }
        assertEquals("activation.account_login_screen.wrong_password", password.error)

        tap(R.id.forgotPasswordTextView)
        idle { activity.navigator!!.currentDestination!!.id == R.id.fragment_recover_password }
        // An unknown address is refused; the known one gets the mail.
        type(R.id.emailTextInput, "nobody@example.com")
        tap(R.id.button)
        val refused = "Error, check your email and try again :("
        idle { ShadowToast.getTextOfLatestToast() == refused }
        assertEquals(refused, ShadowToast.getTextOfLatestToast())
        type(R.id.emailTextInput, "ada@example.com")
        tap(R.id.button)
        idle { activity.navigator!!.currentDestination!!.id == R.id.fragment_email_success }
        assertEquals(R.id.fragment_email_success, activity.navigator!!.currentDestination!!.id)
        assertEquals(true, activity.screen().requireArguments().getBoolean("is_recover_password"))
    }

    /** Ada's right password signs in, but her invitations cannot be fetched (the server unreachable then): the progress goes, the button and forgotten-password link are back. */
    @Test
    fun aSignInWhoseInvitationsFailGivesTheFormBack() {
        openAccountPage(R.id.to_fragment_account_password)
        type(R.id.passwordTextInputLayout, "Analytical-Engine-1843")
        val server = System.getProperty("prirero.baseUrl")
        System.setProperty("prirero.baseUrl", "http://127.0.0.1:9/") // the account API's URLs were fixed at the app's start
        try {
            tap(R.id.button)
            idle { view<android.view.View>(R.id.progressBar).visibility == android.view.View.GONE }
        } finally {
            System.setProperty("prirero.baseUrl", server)
        }
        assertEquals(listOf(android.view.View.VISIBLE, android.view.View.VISIBLE, android.view.View.GONE, null),
            listOf(R.id.button, R.id.forgotPasswordTextView, R.id.progressBar).map { view<android.view.View>(it).visibility } +
                view<TextInputLayout>(R.id.passwordTextInputLayout).error)
    }

    /** The recover page comes with the account's address; the user types another account's: its reset, and a Resend, go to that one. */
    @Test
    fun aResetForAnotherAddressTypedIsResentToIt() {
        val resets = resetMailedToAnotherAddressTyped()
        val before = resets().size
        tap(R.id.resendTextView)
        idle { resets().size > before }
        assertEquals("grace@example.com", resets().last()["to"])
    }

    /** Back from the mail-sent page, the recover page still holds the address typed: sent again, the reset goes to it, not to the account's. */
    @Test
    fun backOnTheRecoverPageTheAddressTypedIsSentAgain() {
        val resets = resetMailedToAnotherAddressTyped()
        activity.onBackPressedDispatcher.onBackPressed()
        idle { activity.navigator!!.currentDestination!!.id == R.id.fragment_recover_password }
        val before = resets().size
        tap(R.id.button)
        idle { resets().size > before }
        assertEquals("grace@example.com", resets().last()["to"])
    }

    /** From ada's password page, a reset typed for grace's address is mailed (the mail-sent page shows): the stand-in's reset mails. */
    private fun resetMailedToAnotherAddressTyped(): () -> List<Map<String, String>> {
        val server = ActivationServer.use()
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(server.baseUrl + "account/signup")
            .post(okhttp3.RequestBody.create(null, """{"email": "grace@example.com", "password": "Flow-Matic-1955"}""")).build()).execute().close()
        openAccountPage(R.id.to_fragment_account_password)
        tap(R.id.forgotPasswordTextView)
        idle { activity.navigator!!.currentDestination!!.id == R.id.fragment_recover_password }
        type(R.id.emailTextInput, "grace@example.com")
        tap(R.id.button)
        idle { activity.navigator!!.currentDestination!!.id == R.id.fragment_email_success }
        return { server.accounts.outbox.filter { it["kind"] == "password_reset" } }
    }

    /** A malformed address is marked; corrected, the reset is mailed, and back on the recover page the address it went to is not marked. */
    @Test
    fun aCorrectedAddressIsNotMarkedInvalidBackFromTheMailSentPage() {
        openAccountPage(R.id.to_fragment_recover_password)
        type(R.id.emailTextInput, "ada@example")
        tap(R.id.button)
        assertEquals("account.email.invalid", view<TextInputLayout>(R.id.emailTextInput).error)
        type(R.id.emailTextInput, "ada@example.com")
        tap(R.id.button)
        idle { activity.navigator!!.currentDestination!!.id == R.id.fragment_email_success }
        activity.onBackPressedDispatcher.onBackPressed()
        idle { activity.navigator!!.currentDestination!!.id == R.id.fragment_recover_password }
        val field = view<TextInputLayout>(R.id.emailTextInput)
        assertEquals("ada@example.com" to null, field.editText!!.text.toString() to field.error)
    }

    /** The list of activation ways scrolled down, turned: it stays where it was, not back at its top. */
    @Test
    fun theListOfWaysStaysScrolledAfterATurn() {
        BaseActivationPresenter.activationInfo = ObjectMapper().readValue(
            """{"pages": [${List(20) { """{"type": "standard_plus"}""" }.joinToString()}]}""", ActivationInfo::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_activation_list)
        idle()
        assertEquals(300, scrollYAfterATurn())
    }

    /** The shown page's scroll view scrolled down 300 px, then a turn: where it stands. */
    private fun scrollYAfterATurn(): Int {
        val page = { activity.screen().requireView() as android.widget.ScrollView }
        page().scrollTo(0, 300)
        controller.recreate()
        activity = controller.get()
        idle()
        return page().scrollY
    }

    /** [scrollYAfterATurn] of a page opened from the list of ways ([position]) with policies longer than the screen. */
    private fun scrollYOfALongPolicyPageAfterATurn(position: Int, page: Int): Int {
        BaseActivationPresenter.legalRequirements = ArrayList(List(12) {
            com.prirero.android.legalrequirements.data.LegalRequirement("p$it", "Policy $it", "I accept policy $it") })
        try {
            openFromList(position, page)
            return scrollYAfterATurn()
        } finally {
            BaseActivationPresenter.legalRequirements = arrayListOf()
        }
    }

    /** The event login with its policies longer than the screen, scrolled down and turned: it stays where it was, not back at its top. */
    @Test
    fun theEventLoginStaysScrolledAfterATurn() {
        assertEquals(300, scrollYOfALongPolicyPageAfterATurn(2, R.id.fragment_event_login))
    }

    /** The public login (its layout the third-party login's) with its policies longer than the screen, scrolled down and turned: it stays where it was. */
    @Test
    fun thePublicLoginStaysScrolledAfterATurn() {
        assertEquals(300, scrollYOfALongPolicyPageAfterATurn(0, R.id.fragment_public_login))
    }

    /** A malformed address keeps its mark over a turn: the text the field gets back as it is made anew is no edit. */
    @Test
    fun aMalformedAddressStaysMarkedAfterATurn() {
        openAccountPage(R.id.to_fragment_recover_password)
        type(R.id.emailTextInput, "ada@example")
        tap(R.id.button)
        controller.recreate()
        activity = controller.get()
        idle()
        val field = view<TextInputLayout>(R.id.emailTextInput)
        assertEquals("ada@example" to "account.email.invalid", field.editText!!.text.toString() to field.error?.toString())
    }

    /** The mailed PIN's screen: a wrong PIN is refused and, two seconds on, its digits go, so the PIN typed next gets in whole. */
    @Test
    fun aRefusedPinIsClearedForTheNextOne() {
        val mail = openMailedPinPage()
        val pin = view<android.widget.EditText>(R.id.hiddenDigitText)
        pin.setText("000000")
        idle { view<TextView>(R.id.invalidCodeTextView).visibility == android.view.View.VISIBLE }
        settle(2000)
        assertEquals("", view<TextView>(R.id.digit0).text.toString())

        pin.append(mail["pin"]!!)
        assertEquals(mail["pin"], pin.text.toString())
    }

    /** A refused PIN whose last digit is erased within those two seconds keeps the digits left: the clearing is for a PIN left as refused. */
    @Test
    fun aRefusedPinEditedBeforeItsClearingKeepsTheEdit() {
        openMailedPinPage()
        val pin = view<android.widget.EditText>(R.id.hiddenDigitText)
        pin.setText("000000")
        idle { view<TextView>(R.id.invalidCodeTextView).visibility == android.view.View.VISIBLE }
        pin.text.delete(5, 6)
        settle(2000)
        assertEquals("00000" to "0", pin.text.toString() to view<TextView>(R.id.digit4).text.toString())
    }

    /** Mails ada a PIN (the e-mail activation's own request) and opens the PIN page with its token, as the e-mail page does. */
    private fun openMailedPinPage(): Map<String, String> {
        val server = ActivationServer.use()
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(server.baseUrl + "activation/email")
            .post(okhttp3.RequestBody.create(null, """{"email": "ada@example.com", "page": 0}""")).build()).execute().close()
        val mail = server.accounts.outbox.last { it["kind"] == "pin" && it["to"] == "ada@example.com" }
        activity.navigator!!.navigate(R.id.to_fragment_email_success, bundleOf("user_email" to "ada@example.com", "temporary_pin_token" to mail["token"]))
        idle()
        return mail
    }

    /** The PIN page left for another page and come back to (its view made anew, the page kept): the mailed PIN typed in it opens the event list. */
    @Test
    fun backOnThePinPageTheMailedPinOpensTheEventList() {
        val mail = openMailedPinPage()
        activity.navigator!!.navigate(R.id.to_fragment_activation_list)
        idle()
        back()
        idle()
        view<android.widget.EditText>(R.id.hiddenDigitText).setText(mail["pin"])
        idle { activity.navigator!!.currentDestination!!.id == R.id.fragment_event_list }
        assertEquals(R.id.fragment_event_list, activity.navigator!!.currentDestination!!.id)
    }

    /** Mailed anew (resend) and then turned, the page takes the PIN of the newest mail. */
    @Test
    fun theResentPinOpensTheTurnedPage() {
        val server = ActivationServer.use()
        openMailedPinPage()
        tap(R.id.resendTextView)
        idle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val mail = server.accounts.outbox.last { it["kind"] == "pin" && it["to"] == "ada@example.com" }
        controller.recreate()
        activity = controller.get()
        idle()
        view<android.widget.EditText>(R.id.hiddenDigitText).setText(mail["pin"])
        idle { activity.navigator!!.currentDestination!!.id == R.id.fragment_event_list }
        assertEquals(R.id.fragment_event_list, activity.navigator!!.currentDestination!!.id)
    }

    /** Resend tapped, then back before the mail went: its answer comes to a page that is gone, and the app goes on. */
    @Test
    fun aResendAnsweredAfterBackEndsNothing() {
        openMailedPinPage()
        val resend = view<TextView>(R.id.resendTextView)
        val uncaught = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            tap(R.id.resendTextView)
            activity.onBackPressedDispatcher.onBackPressed()
            // The answer reached the gone page (its resend link shown again)
            idle { resend.visibility == android.view.View.VISIBLE }
            idle()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(listOf<Throwable>(), uncaught)
    }
}
