package o

import android.media.CamcorderProfile
import android.os.Bundle

/**
 * Looks up CamcorderProfile data by camera id and quality, with hasProfile able to be checked
 * before getProfile.
 */
interface CamcorderProfileSource {
    fun hasProfile(cameraIdentifier: Int, quality: Int): Boolean
    fun getProfile(cameraIdentifier: Int, quality: Int): CamcorderProfile

    interface ActivationPresenter : DefaultBuildSdkVersionProvider.BasePresenter {
        fun openAccountLogin()
    }

    interface ActivationView : DefaultBuildSdkVersionProvider.BaseView {

        fun showActivationEmailFragment(args: Bundle)
        fun displayLoginManuallyText(text: String)
        fun showActivationAccountLoginFragment()

    }
}
