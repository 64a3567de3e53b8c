/*
 * Declares a container that displays, checks and hides a PropertyInspector and takes bottom-inset
 * settings, with listeners told when an inspector is prepared, displayed or removed.
 */
package o

import com.pspdfkit.ui.inspector.PropertyInspector

interface InspectorContainer {

  fun setBottomInset(bottomInset: Int)

  fun setDrawUnderBottomInset(drawUnderBottomInset: Boolean)

  fun addListener(listener: Listener)

  fun hasInspector(inspector: PropertyInspector): Boolean

  fun displayInspector(inspector: PropertyInspector, animate: Boolean): Boolean

  fun hideInspector(animate: Boolean): Boolean

  interface Listener {
    fun onDisplayPropertyInspector(propertyInspector: PropertyInspector)
    fun onPreparePropertyInspector(propertyInspector: PropertyInspector)
    fun onRemovePropertyInspector(propertyInspector: PropertyInspector)
  }
}
