/*
 * Stand-in for PSPDFKit's native document processor configuration (com.pspdfkit.internal.jni.NativeProcessorConfiguration): the pages a processing run keeps and the colour changes it makes; running it needs PSPDFKit, which holds no licence here (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.internal.jni;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NativeProcessorConfiguration {
    private final int pageCount;
    private final List<Integer> removedPages = new ArrayList<>();
    private final Map<Integer, Integer> pageColors = new LinkedHashMap<>();
    private final List<Integer> mergedPages = new ArrayList<>();

    public NativeProcessorConfiguration(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void removePages(ArrayList<Integer> pages) {
        removedPages.addAll(pages);
    }

    public void adjustPageColors(int pageIndex, int color, EnumSet<NativePageColorOptions> options) {
        pageColors.put(pageIndex, color);
    }

    /** Merges the source's page into the page at pageIndex, above or below its content. */
    public void mergeAutoRotatedContentFromDataDescriptor(int pageIndex, NativeDataDescriptor source, int sourcePageIndex,
            NativeItemZPosition position, android.graphics.Matrix transform, NativeBlendMode blendMode) {
        mergedPages.add(pageIndex);
    }
}
