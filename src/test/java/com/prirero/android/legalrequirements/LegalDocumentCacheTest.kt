package com.prirero.android.legalrequirements

import app.AppDependencies
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle
import testsupport.ActivationServer

/** The app's start caches its brand's legal documents from the server stand-in, for the policy viewer offline. */
@RunWith(RobolectricTestRunner::class)
class LegalDocumentCacheTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun serverBeforeAppStart() {
            ActivationServer.use()
        }
    }

    @Test
    fun appStartCachesTheBrandsLegalDocuments() {
        val terms = "https://www.eventapp.example/legal/terms"
        AppDependencies.rebrandChecker.store("prirero")
        try {
            ActivationScreens.start()
            idle { AppDependencies.cachedLegalDocumentsStoreManager.getHtmlDocument(terms).htmlData.isNotEmpty() }
            assertEquals("<h1>Terms of use</h1><p>Use the app fairly.</p>",
                AppDependencies.cachedLegalDocumentsStoreManager.getHtmlDocument(terms).htmlData.single().htmlContent)
        } finally {
            AppDependencies.rebrandChecker.store("")
        }
    }
}
