package app

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import androidx.lifecycle.LiveData
import com.prirero.android.models.ActivationInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o.KronosTimeProvider
import o.ResultLiveData as LiveValue
import common.Logger

class ActivationPresenter private constructor(private val view: KronosTimeProvider.Writer, rebrandCheck: RebrandChecker) : BaseActivationPresenter(view, rebrandCheck), KronosTimeProvider.Reader {

    constructor(view: KronosTimeProvider.Writer) : this(view, AppDependencies.rebrandChecker)

    override fun onStart() {
        view.hideButton()
        view.showProgressBar()
        activateViaPublicApp()
        loadScanEnabled().observe(view.lifecycleOwner, { hasScanPermission: Boolean ->
            updateScanIcon(this@ActivationPresenter, hasScanPermission)
        })
    }

    private fun updateScanIcon(presenter: ActivationPresenter, hasScanPermission: Boolean) {
        if (hasScanPermission) {
            presenter.view.showScanIcon()
        } else {
            presenter.view.hideScanIcon()
        }
    }

    override fun showWelcomeScreen() {
        setReady(false)
        showWelcomeText()
        showAppBranding()
        showFooterLabels()
        onWelcomeScreenShown()
    }


    private fun showWelcomeText() {
        view.displayTitleText(translate("activation.welcome_screen.welcome_title"))
        view.displayDescriptionText(translate("activation.welcome_screen.welcome_text"))
        view.displayButtonText(translate("activation.welcome_screen.welcome_button_title"))
    }

    override fun onReady() {
        setReady(true)
        view.hideProgressBar()
        view.showButton()
        view.enableButton()
    }

    override fun onLoaded() {
        view.hideProgressBar()
        view.showButton()
        view.enableButton()
    }

    override fun onError(reason: String?) {
        if (reason != null) {
            view.showToastMessage(reason)
        }
        view.hideProgressBar()
        view.showButton()
        view.disableButton()
    }

    override fun onCanceled() {
        view.hideProgressBar()
        view.showButton()
        view.enableButton()
    }

    private fun showFooterLabels() {
        val text = activationInfo.leftFooter?.title
        view.setLeftFooterLabel(translate(text))
        val text2 = activationInfo.rightFooter?.title
        view.setRightFooterLabel(translate(text2))
        showFossLabel()
    }

    private fun showFossLabel() {
        if (activationInfo.showFoss) {
            view.showFossLibraryLabel()
            view.setCenterFooterLabel(translate("foss.landing_button"))
        } else {
            view.hideFossLibraryLabel()
        }
    }

    private fun showAppBranding() {
        if (activationInfo.universalAppMode or AppDependencies.rebrandChecker.hasStoredId()) { // App in universal app mode?
            view.showUniversalAppImage()
            view.showUniversalAppLabel()
            view.setUniversalAppLabel(translate("rebranding.rebranding_labels.rebrand_button"))
        } else {
            view.showDefaultAppImage()
            view.hideUniversalAppLabel()
        }
    }

    override fun onButtonClicked() {
        if (isPublicAppActivation()) {
            view.hideButton()
            view.showProgressBar()
            activateViaPublicApp()
        } else if (canActivateViaPublicApp2()) {
            view.hideButton()
            view.showProgressBar()
            activateViaPublicApp2()
        } else {
            if (activationInfo.pages.size > 1) {
                view.showActivationListPageFragment()
            } else {
                val activationPage = activationInfo.pages[0]
                val pageType = activationPage.type
                showActivationPage(pageType, 0)
            }
        }
    }

    override fun onUniversalLoginClicked() {
        view.showActivationUniversalLoginFragment()
    }

    override fun onRightFooterClicked() {
        openFooter(activationInfo.rightFooter)
    }

    override fun onFossLabelClicked() {
        view.showOpenSourceDialog()
    }

    override fun onLeftFooterClicked() {
        openFooter(activationInfo.leftFooter)
    }


    private fun openFooter(footer: ActivationInfo.Footer) {
        try {
            if (footer.getType() == ActivationInfo.Footer.FooterType.Email) {
                view.createMailIntent(footer)
            } else if (footer.getType() == ActivationInfo.Footer.FooterType.Url) {
                view.createCustomTabsIntent(footer)
            }
        } catch (e: ActivityNotFoundException) {
            logError(e.message)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int) {
        super.onActivityResult(requestCode, resultCode)
        view.enableButton()
        view.themeUniversalAppImageBackgroundColor()
    }

    private fun loadScanEnabled(): LiveData<Boolean> {
        val result = LiveValue<Boolean>()

        AppDependencies.scope.launch {
            val hasCameraPermission = withContext(Dispatchers.IO) {
                isScanEnabled()
            }
            result.update(hasCameraPermission)
        }

        return result
    }

    override fun onScanClicked() {
        view.showActivationWithScanFragment()
    }

    class NavDeepLinkRequest private constructor(
        @JvmField var uri: Uri?,
        @JvmField var action: String?,
        @JvmField var mimeType: String?,
    ) {
        constructor(intent: Intent) : this(intent.data, intent.action, intent.type)

        override fun toString(): String =
            buildString {
                append("NavDeepLinkRequest")
                append("{")
                if (uri != null) {
                    append(" uri=")
                    append(uri.toString())
                }
                if (action != null) {
                    append(" action=")
                    append(action)
                }
                if (mimeType != null) {
                    append(" mimetype=")
                    append(mimeType)
                }
                append(" }")
            }
    }

    companion object {
        @JvmField
        val cipherBytes = byteArrayOf()

        const val cipherLength = 150
        private var cipherChars = charArrayOf()


        @JvmStatic
        fun isScanEnabled(): Boolean {
            val sharedPreferenceRemote = PreferenceManager.getDefaultSharedPreferences(App.instance)
            val decryptOut = arrayOfNulls<Any>(1)
            decode(intArrayOf(), byteArrayOf(), false, decryptOut)
            val text = (decryptOut[0] as String).intern()
            return sharedPreferenceRemote.getBoolean(text, false)
        }

        // Builds a string from the cipher bytes, one byte per character
        private fun decryptText(length: Byte, offset: Short, keyLength: Short): String {
            val bytes = cipherBytes
            var index = 111 - keyLength * 2
            val text = ByteArray(1 - offset * 2)
            var position = length * 2 + 4

            var i = 0
            while (true) {
                text[i] = index.toByte()
                if (++i == text.size) {
                    break
                }
                index -= bytes[position++]
            }

            return String(text, Charsets.ISO_8859_1)
        }

        private fun logError(message: String?) {
            Logger.error(message)
        }

        // Rebuilds a string from the cipher characters: each character is mapped through
        // reflectively resolved helpers, then the slice is rotated, reversed and shifted
        private fun decode(intArray: IntArray, sourceArray: ByteArray?, isReverse: Boolean, decryptOut: Array<Any?>) {
            val holder = IndexHolder()
            var key1 = intArray[0]
            var key2 = intArray[1]
            var key3 = intArray[2]
            var key4 = intArray[3]

            val source = CharArray(cipherChars.size)
            for (i in cipherChars.indices) {
                source[i] = try {
                    (ClassResolver.resolve(65, 0.toChar(), 3) as Class<*>)
                        .getMethod(decryptText(0, 0, 2), Int::class.javaPrimitiveType)
                        .invoke(null, cipherChars[i].code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val copiedSource = CharArray(key2)
            System.arraycopy(source, key1, copiedSource, 0, key2)
            sourceArray?.let {
                val decodedCopiedSource = CharArray(key2)
                var previous = 0.toChar()
                holder.index = 0
                while (holder.index < key2) {
                    val position = holder.index
                    val current = copiedSource[holder.index]
                    if (it[holder.index].toInt() == 1) {
                        decodedCopiedSource[position] = try {
                            (ClassResolver.resolve(372, 0.toChar(), 3) as Class<*>)
                                .getMethod(decryptText(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                .invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decodedCopiedSource[position] = try {
                            (ClassResolver.resolve(119, 51312.toChar(), 19) as Class<*>)
                                .getMethod(decryptText(0, 0, 1), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                .invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    previous = decodedCopiedSource[holder.index]
                    // Advances holder.index
                    try {
                        (ClassResolver.resolve(1013, 0.toChar(), 38) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                            .invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                System.arraycopy(decodedCopiedSource, 0, copiedSource, 0, key2)
            }

            if (key4 > 0) {
                val copy: CharArray = CharArray(key2) { 0.toChar() }
                System.arraycopy(copiedSource, 0, copy, 0, key2)
                System.arraycopy(copy, 0, copiedSource, key2 - key4, key4)
                System.arraycopy(copy, key4, copiedSource, 0, key2 - key4)
            }

            if (isReverse) {
                val copy: CharArray = CharArray(key2) { 0.toChar() }
                for (i in 0 until key2) {
                    copy[i] = copiedSource[(key2 - i) - 1]
                }
                System.arraycopy(copy, 0, copiedSource, 0, key2)
            }

            if (key3 > 0) {
                for (i in 0 until key2) {
                    copiedSource[i] = copiedSource[i] - key3
                }
            }
            decryptOut[0] = String(copiedSource)
        }

    }

}
