package app

import testsupport.AndroidKeyStoreStandIn

/** Robolectric's test application for App (found by its name): the device keystore's stand-in first. */
class TestApp : App() {
    override fun onCreate() {
        AndroidKeyStoreStandIn.install()
        super.onCreate()
    }
}
