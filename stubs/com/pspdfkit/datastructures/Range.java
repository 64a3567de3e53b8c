/*
 * Stand-in for PSPDFKit's com.pspdfkit.datastructures.Range (PSPDFKit SDK, not served here): a start position and a
 * length; only the members the tree's code calls.
 */
package com.pspdfkit.datastructures;

public class Range {
    private final int startPosition;
    private final int length;

    public Range(int startPosition, int length) {
        this.startPosition = startPosition;
        this.length = length;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public int getLength() {
        return length;
    }
}
