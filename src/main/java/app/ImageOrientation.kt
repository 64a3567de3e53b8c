/*
 * Describes an image's flip and rotation in degrees, with DEFAULT being unflipped and unrotated,
 * and nests a helper that binds a view to the system autofill service.
 */
package app

import android.view.View
import android.view.autofill.AutofillManager

class ImageOrientation(val isFlipped: Boolean, val rotationDegrees: Int) {

    companion object {
        @JvmField
        val DEFAULT = ImageOrientation(false, 0)
    }

    class AutofillHelper : AutofillApi.Listener {
        lateinit var view: View
        lateinit var callback: AutofillNodes.RegisterCallback
        lateinit var autofillManager: AutofillManager

        private constructor()

        constructor(view: View, callback: AutofillNodes.RegisterCallback) {
            this.view = view
            this.callback = callback

            // Throws IllegalStateException when the context yields no AutofillManager, so a
            // constructed helper always holds one.
            autofillManager = view.context.getSystemService(AutofillManager::class.java)
                ?: throw IllegalStateException("Autofill service could not be located.")

            view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES)
        }
    }


}
