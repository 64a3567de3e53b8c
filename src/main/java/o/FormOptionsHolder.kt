/*
 * Wraps a native form field and turns its control's options into FormOptionEntry objects in the
 * same order on the first request. Later calls get back that same list instance, and the native
 * options are not read again.
 */
package o

import com.pspdfkit.internal.jni.NativeFormField
import com.pspdfkit.internal.jni.NativeFormOption

internal abstract class FormOptionsHolder(type: Int, nativeFormField: NativeFormField?) :
    NativeFormFieldWrapper(type, nativeFormField) {

    // Built lazily from the native form control's options.
    private var cachedOptions: MutableList<FormOptionEntry>? = null

    fun formOptions(): List<FormOptionEntry> {
        // Every caller holds the lock on this, so the list is built only once and no caller sees
        // it while it is still being filled.
        synchronized(this) {
            if (this.cachedOptions == null) {
                val options: List<NativeFormOption> = this.nativeFormField.nativeFormControl.options
                val optionsList = ArrayList<FormOptionEntry>(options.size)
                this.cachedOptions = optionsList

                for (option in options) {
                    optionsList.add(FormOptionEntry(option))
                }
            }

            return this.cachedOptions!!
        }
    }
}
