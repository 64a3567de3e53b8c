package com.prirero.android.legalrequirements

import testsupport.webRequest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import app.App
import app.AppDependencies
import app.BaseActivationPresenter
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.material.textfield.TextInputLayout
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.legalrequirements.data.CachedLegalDocumentData
import com.prirero.android.legalrequirements.data.CachedLegalDocumentLink
import com.prirero.android.legalrequirements.data.CachedLegalPdfLink
import com.prirero.android.legalrequirements.data.LegalRequirement
import com.prirero.android.models.ActivationInfo
import common.NetworkInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle
import testsupport.ActivationScreens.screen
import testsupport.ActivationServer
import testsupport.ShadowActivationPageFragment

/** The policy block's document link (event login page) opens the policy viewer: online the URL, offline the cached copy. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowActivationPageFragment::class])
class PolicyViewerTest {
    companion object {
        /** Before this sandbox's first app start (shared with the other activation page tests): app.AccountApi fixes its URLs then. */
        @BeforeClass
        @JvmStatic
        fun serverBeforeAppStart() {
            ActivationServer.use()
        }
    }

    private val terms = "https://www.eventapp.example/legal/terms"
    private lateinit var controller: ActivityController<PrireRoActivity>
    private lateinit var activity: PrireRoActivity

    @Before
    fun openEventLogin() {
        NetworkInfo.setConnected(true)
        BaseActivationPresenter.activationInfo =
            ObjectMapper().readValue("""{"pages": [{"type": "standard_plus"}]}""", ActivationInfo::class.java)
        BaseActivationPresenter.legalRequirements = arrayListOf(LegalRequirement("terms", "Terms of use", "I accept the terms", terms))
        controller = ActivationScreens.controller()
        activity = controller.get().also { idle() }
        activity.navigator!!.navigate(R.id.to_fragment_event_login)
        idle()
    }

    @After
    fun forget() {
        NetworkInfo.setConnected(null)
        BaseActivationPresenter.legalRequirements = arrayListOf()
    }

    private fun policyBox(): CheckBox = activity.screen().requireView().findViewById<LinearLayout>(R.id.prireRoPolicyContainer)!!
        .getChildAt(0).let { (it as LinearLayout).getChildAt(0) as CheckBox }

    private fun field(id: Int) = activity.screen().requireView().findViewById<TextInputLayout>(id)!!.editText!!

    private fun tapPolicyLink(): WebView {
        val box = policyBox()
        val text = box.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(box)
        idle { activity.navigator!!.currentDestination!!.id == R.id.fragment_policy }
        assertEquals("Terms of use", activity.supportActionBar!!.title)
        return activity.screen().requireView() as WebView
    }

    /** Online the viewer loads the document's URL; a PDF link in it opens in a Custom Tab, other links load in the viewer. */
    @Test
    fun onlineTheLinkLoadsTheDocumentAndAPdfLinkOpensInACustomTab() {
        val web = tapPolicyLink()
        assertEquals(terms, shadowOf(web).lastLoadedUrl)
        val client = shadowOf(web).webViewClient
        assertTrue(client.shouldOverrideUrlLoading(web, webRequest("https://www.eventapp.example/terms.pdf")))
        assertEquals("https://www.eventapp.example/terms.pdf", shadowOf(activity).nextStartedActivity?.dataString)
        assertFalse(client.shouldOverrideUrlLoading(web, webRequest("https://www.eventapp.example/faq")))
    }

    /**
     * Back from the viewer, the page still holds the e-mail and event code typed (and its own toolbar title, not the document's), the box
     * ticked before: they go on to the sync screen.
     */
    @Test
    fun backFromTheViewerTheCodeTypedGoesOn() {
        field(R.id.emailTextInput).setText("ada@example.com")
        field(R.id.passwordTextInputLayout).setText("gala25")
        policyBox().performClick()
        val title = activity.supportActionBar!!.title
        tapPolicyLink()
        activity.onBackPressedDispatcher.onBackPressed()
        idle { activity.navigator!!.currentDestination!!.id == R.id.fragment_event_login }
        assertEquals("gala25", field(R.id.passwordTextInputLayout).text.toString())
        assertEquals(title, activity.supportActionBar!!.title)
        activity.screen().requireView().findViewById<android.view.View>(R.id.button)!!.performClick()
        idle { activity.navigator!!.currentDestination!!.id == R.id.fragment_sync }
        assertEquals(listOf("gala25", "ada@example.com"), listOf("activation_code", "pax_value").map { activity.screen().requireArguments().getString(it) })
    }

    /** The box ticked and the e-mail and event code typed, the page turned: the box is still ticked, the login button on for them. */
    @Test
    fun aTickedPolicyStaysTickedAfterATurn() {
        field(R.id.emailTextInput).setText("ada@example.com")
        field(R.id.passwordTextInputLayout).setText("gala25")
        policyBox().performClick()
        controller.recreate()
        activity = controller.get()
        idle()
        assertEquals(listOf(true, true), listOf(policyBox().isChecked, activity.screen().requireView().findViewById<android.view.View>(R.id.button)!!.isEnabled))
    }

    @Test
    fun offlineTheLinkShowsTheCachedCopy() {
        AppDependencies.cachedLegalDocumentsStoreManager.storeHtmlDocument(
            CachedLegalDocumentLink(terms, listOf(CachedLegalDocumentData("en", "<h1>Terms of use</h1>"))))
        NetworkInfo.setConnected(false)
        val loaded = shadowOf(tapPolicyLink()).lastLoadDataWithBaseURL
        assertEquals(listOf(terms, "<h1>Terms of use</h1>"), listOf(loaded.baseUrl, loaded.data))
    }

    /** With the brand's PDF cached in the device's language, the viewer's toolbar shows its share item: drawn on the toolbar's colour, it shows. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCachedPdfsShareItemShowsOnTheToolbar() {
        AppDependencies.cachedLegalDocumentsStoreManager.storePdfLinks(App.instance.branding(), arrayOf(CachedLegalPdfLink("en", "$terms.pdf")))
        tapPolicyLink()
        val bar = activity.findViewById<Toolbar>(R.id.main_toolbar)!!
        idle { bar.menu.findItem(R.id.shareButton)?.isVisible == true }
        val item = activity.findViewById<View>(R.id.shareButton)!!
        val background = (bar.background as ColorDrawable).color
        val drawn = Bitmap.createBitmap(item.width, item.height, Bitmap.Config.ARGB_8888).also { item.draw(Canvas(it).apply { drawColor(background) }) }
        // The item's pixels more than 30 apart in some channel from the toolbar's colour.
        val apart = IntArray(item.width * item.height).also { drawn.getPixels(it, 0, item.width, 0, 0, item.width, item.height) }
            .count { p -> listOf(16, 8, 0).any { Math.abs((p shr it and 255) - (background shr it and 255)) > 30 } }
        assertTrue("${item.width}x${item.height} share item, $apart pixels apart from the toolbar's ${Integer.toHexString(background)}", apart > 0)
    }
}
