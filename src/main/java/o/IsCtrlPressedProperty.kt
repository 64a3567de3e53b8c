/*
 * A property reference whose get casts its receiver to CheckDrawFractionState and returns
 * CtrlKeyHelper.isCtrlPressed for its nativeEvent. Any other receiver type throws
 * ClassCastException.
 */
package o

import kotlin.jvm.internal.PropertyReference1Impl

object IsCtrlPressedProperty : PropertyReference1Impl(
    CtrlKeyHelper::class.java,
    "isCtrlPressed",
    "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z",
    1
) {
    override fun get(receiver: Any?): Any? =
        CtrlKeyHelper.isCtrlPressed((receiver as CheckDrawFractionState).nativeEvent)
}
