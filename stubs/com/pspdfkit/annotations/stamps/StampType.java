/*
 * Stand-in for PSPDFKit's com.pspdfkit.annotations.stamps.StampType (PSPDFKit SDK, not served here): a stamp's type
 * by name; only the members the tree's code calls.
 */
package com.pspdfkit.annotations.stamps;

public class StampType {
    private final String name;

    public StampType(String name) {
        this.name = name;
    }

    /** The type's name, as the stamp's properties keep it. */
    public String write() {
        return name;
    }
}
