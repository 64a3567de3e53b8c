package app

import android.hardware.fingerprint.FingerprintManager
import androidx.fragment.app.FragmentManager

fun interface Authenticator {

    fun authenticate(decayConfig: DecayConfig, request: Authentication.AuthenticationRequest): Long

    interface Callback

    interface AuthenticationDialog {
        fun setCryptoObject(cryptoObject: FingerprintManager.CryptoObject)

        fun show(fragmentManager: FragmentManager)
    }
}
