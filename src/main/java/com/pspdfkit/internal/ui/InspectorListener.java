/*
 * Reacts to property inspector callbacks by turning off document interaction and toolbar focus
 * while an inspector is shown, then turning both back on when it is removed.
 */
package com.pspdfkit.internal.ui;

import com.pspdfkit.internal.DocumentViews;
import com.pspdfkit.ui.inspector.PropertyInspector;

import o.InspectorContainer;

class InspectorListener implements InspectorContainer.Listener {
    /**
     * Controller whose views and toolbar layout these callbacks switch.
     */
    final PdfUiController outer;

    InspectorListener(PdfUiController outer) {
        this.outer = outer;
    }

    /**
     * Preparing an inspector changes nothing here.
     */
    @Override
    public void onPreparePropertyInspector(PropertyInspector propertyInspector) {
    }

    /**
     * Each call sets the states outright and keeps no count, so one removal re-enables everything
     * even if several inspectors were displayed.
     */
    @Override
    public void onDisplayPropertyInspector(PropertyInspector propertyInspector) {
        ((DocumentViews) this.outer.views).setInteractionEnabled(false);
        // Block focus for the toolbar's descendants while the inspector is shown.
        this.outer.toolbarCoordinatorLayout.setDescendantFocusability(393216);
    }

    @Override
    public void onRemovePropertyInspector(PropertyInspector propertyInspector) {
        ((DocumentViews) this.outer.views).setInteractionEnabled(true);
        // Let the toolbar's descendants take focus again.
        this.outer.toolbarCoordinatorLayout.setDescendantFocusability(262144);
    }
}
