package com.prirero.android.activation.landingpage

import android.content.SharedPreferences
import android.os.Bundle
import app.ActivationPresenter
import app.BaseActivationPresenter
import com.prirero.android.models.ActivationInfo
import com.honda.hondaevents.R
import com.prirero.android.activation.data.ActivationDataModel
import com.prirero.android.activation.recordingView
import com.prirero.android.fragments.sync.SyncFragment
import o.KronosTimeProvider
import o.ModelFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ActivationScreens

/** The landing page's public-app activation: once a public app's info is loaded, a public-app code stored earlier opens the sync screen for it. */
@RunWith(RobolectricTestRunner::class)
class LandingPublicAppTest {

    @Test
    fun storedPublicAppCodeOpensTheSyncScreen() {
        // The app builds its activation model once (ModelFactory), with the preferences of the test that first used it: the code goes there.
        (ActivationDataModel::class.java.getDeclaredField("pref").apply { isAccessible = true }.get(ModelFactory.activationModel) as SharedPreferences)
            .edit().putString(ActivationDataModel.PUBLIC_APP_CODE_KEY, "PUBLIC1").commit()
        val shown = mutableListOf<Pair<Int, Bundle?>>()
        val view = recordingView<KronosTimeProvider.Writer>(mutableListOf()) { name, args ->
            if (name == "showFragment") shown.add(args!![0] as Int to args[1] as Bundle?)
            null
        }

        BaseActivationPresenter.activationInfo = ActivationInfo().apply { publicApp = true; publicAppUrl = "public-app" }
        ActivationPresenter(view).onActivationInfoLoaded()
        ActivationScreens.idle { shown.isNotEmpty() }

        assertEquals(R.id.to_fragment_sync, shown.single().first)
        assertEquals("PUBLIC1", shown.single().second!!.getString(SyncFragment.ARG_CODE))
    }
}
