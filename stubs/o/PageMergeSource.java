/*
 * Stand-in for PSPDFKit's description of a page merged in by a processor task (named o.PageMergeSource in the tree,
 * defined nowhere) (PSPDFKit SDK, not served here): the source document's data, which page of it, above or below the
 * target page, and how it is placed.
 */
package o;

import android.graphics.Matrix;

import com.pspdfkit.document.processor.PageZOrder;
import com.pspdfkit.internal.jni.NativeDataDescriptor;

public class PageMergeSource {
    private final NativeDataDescriptor source;
    public final int sourcePageIndex;
    public final PageZOrder pagePosition;
    public final Matrix transform;

    public PageMergeSource(NativeDataDescriptor source, int sourcePageIndex, PageZOrder pagePosition, Matrix transform) {
        this.source = source;
        this.sourcePageIndex = sourcePageIndex;
        this.pagePosition = pagePosition;
        this.transform = transform;
    }

    /** The source document's data. */
    public NativeDataDescriptor read() {
        return source;
    }
}
