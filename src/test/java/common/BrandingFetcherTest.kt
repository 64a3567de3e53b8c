package common

import android.app.Application
import com.prirero.android.models.result.NetworkResult
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.ActivationServer

/** A typed brand code loads that brand's branding from the server; an unknown code is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrandingFetcherTest {
    @Before
    fun useServer() {
        ActivationServer.use()
    }

    @Test
    fun knownBrandLoadsItsBrandingUnknownBrandIs404() = runBlocking {
        val branding = (BrandingFetcher("prirero").fetchBranding() as NetworkResult.Success).data
        assertEquals(setOf("i18n", "theme"), branding.keys)
        assertEquals(404, (BrandingFetcher("nobrand").fetchBranding() as NetworkResult.Error).statusCode)
    }
}
