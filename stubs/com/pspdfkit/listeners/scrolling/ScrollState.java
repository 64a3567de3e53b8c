/*
 * Stand-in for PSPDFKit's com.pspdfkit.listeners.scrolling.ScrollState (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.listeners.scrolling;

public enum ScrollState {
    IDLE, DRAGGED, SETTLING
}
