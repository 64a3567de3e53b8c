package app

import o.SdkLogger

/** The SDK logger AppDependencies creates: loading only stores the key and reports success. */
class DefaultSdkLogger : SdkLogger {
    private var ready = false
    private var key: String? = null

    override fun load(password: String, callback: SdkLogger.Callback?) {
        key = password
        ready = true
        callback?.onSuccess()
    }

    override fun isReady(): Boolean = ready

    override fun getKey(): String? = key

    override fun setKey(key: String) {
        this.key = key
    }
}
