/*
 * Stand-in for PSPDFKit's internal action menu view (com.pspdfkit.internal.f) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.internal;

import com.pspdfkit.ui.actionmenu.ActionMenuItem;

import java.util.ArrayList;
import java.util.List;

public class f {
    private final List<ActionMenuItem> shown = new ArrayList<>();

    /** Shows the menu's items. */
    public void a(List<ActionMenuItem> items) {
        shown.clear();
        shown.addAll(items);
    }
}
