// Stand-in for the autofill register callback that app/ImageOrientation.kt's AutofillHelper keeps
// (Compose ui autofill internals, not exposed by the served artifact).
package app

object AutofillNodes {
    interface RegisterCallback
}
