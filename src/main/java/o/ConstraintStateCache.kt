/*
 * Extends the constraint solver State so that DpConverter references get their Int from the
 * injected DecayConfig, and keeps a lazily rebuilt set of the widgets registered under the keys in
 * widgetKeys. The reset override tears down every registered entry, empties the registry and
 * widgetKeys, and marks the cache dirty before handing over to the superclass. The write(widget)
 * call rebuilds the set only on its first call after a reset, so later calls reuse it until the
 * next reset.
 */
package o

import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.core.state.State
import androidx.constraintlayout.core.widgets.ConstraintWidget

/**
 * Solver state that also caches the widgets registered under the tracked keys.
 */
class ConstraintStateCache(
    private val decayConfig: DecayConfig
) : State() {
    // Packed constraints: width and height both from 0 up to Int.MAX_VALUE.
    internal var write = ConstraintsFactory.write(
        0,
        Int.MAX_VALUE,
        0,
        Int.MAX_VALUE
    )

    var layoutDirection: LayoutDirection? = null

    private val widgetKeys = ArrayList<Any>()

    private val dirtyWidgets = mutableSetOf<ConstraintWidget>()

    // Set when the cached widget set has to be rebuilt from the keys.
    private var dirty: Boolean = true

    /**
     * DpConverter references bypass the base lookup and are resolved by key through decayConfig;
     * anything else, including null, goes to State.
     */
    override fun read(constraintReference: Any?): Int {
        return when (constraintReference) {
            is DpConverter -> {
                decayConfig.lookup(constraintReference.key)
            }

            else -> super.read(constraintReference)
        }
    }

    override fun AudioAttributesCompatParcelizer() {
        AudioAttributesCompatParcelizer.forEach { entry ->
            entry.value?.write()?.`MediaSessionCompat$ResultReceiverWrapper`()
        }
        AudioAttributesCompatParcelizer.clear()
        // After clearing, the value of read is put back under State.IconCompatParcelizer so that
        // entry survives the reset.
        AudioAttributesCompatParcelizer[State.IconCompatParcelizer] = read
        widgetKeys.clear()
        dirty = true
        super.AudioAttributesCompatParcelizer()
    }

    fun write(widget: ConstraintWidget): Boolean {
        if (dirty) {
            dirtyWidgets.clear()
            // Keys whose registry entry is missing or yields no widget are skipped, so the set can
            // hold fewer widgets than there are keys.
            widgetKeys.forEach {
                val keyWidget = AudioAttributesCompatParcelizer[it]?.write()
                if (keyWidget != null) {
                    dirtyWidgets.add(keyWidget)
                }
            }
            // Clearing the flag here means later calls only test membership; only the reset
            // override sets it again.
            dirty = false
        }
        return dirtyWidgets.contains(widget)
    }
}
