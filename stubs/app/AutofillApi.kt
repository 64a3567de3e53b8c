// Stand-in for the autofill listener type that app/ImageOrientation.kt's AutofillHelper implements
// (Compose ui autofill internals, not exposed by the served artifact).
package app

object AutofillApi {
    interface Listener
}
