/*
 * Stand-in for PSPDFKit's com.pspdfkit.annotations.appearance.AppearanceStreamGenerator (PSPDFKit SDK, not served
 * here): the tree's code only hands it on.
 */
package com.pspdfkit.annotations.appearance;

public interface AppearanceStreamGenerator {
}
