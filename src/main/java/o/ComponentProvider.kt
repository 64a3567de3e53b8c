/*
 * Factory returning a fresh DefaultComponent per get call; TouchRegion pairs a touch target with
 * bounds and holds a shared provider.
 */
package o

import android.graphics.Rect

class ComponentProvider: Providers.Factory<ProvidedComponent> {
    override fun get(): ProvidedComponent = DefaultComponent()

    class TouchRegion (
        val touchTarget: TouchTarget,
        val bounds: Rect){
        companion object {
            @JvmField
            val instance = ComponentProvider()
        }
    }
}
