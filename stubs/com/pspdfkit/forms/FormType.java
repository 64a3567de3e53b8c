/*
 * Stand-in for PSPDFKit's com.pspdfkit.forms.FormType (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.forms;

public enum FormType {
    CHECKBOX, COMBOBOX, LISTBOX, PUSHBUTTON, RADIOBUTTON, SIGNATURE, TEXT, UNDEFINED
}
