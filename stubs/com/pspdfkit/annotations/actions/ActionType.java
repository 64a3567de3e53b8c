/*
 * Stand-in for PSPDFKit's com.pspdfkit.annotations.actions.ActionType (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.annotations.actions;

public enum ActionType {
    GOTO, GOTO_REMOTE, HIDE, IMPORT_DATA, JAVASCRIPT, RESET_FORM, URI
}
