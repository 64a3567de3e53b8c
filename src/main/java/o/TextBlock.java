/*
 * Holds a span of page text with its page index, character range and on-page rectangles, and
 * orders blocks for sorting. fromDocument checks the index against the document's page count, then
 * reads the rectangles and the text for the range before building a block with no extra info.
 * Ordering compares pages first. Within one page, blocks that both lack extra info sort by range
 * start, and all others by positions of rectangles taken from each block's rect list.
 */
package o;

import android.graphics.RectF;

import com.pspdfkit.datastructures.Range;
import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.lf;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class TextBlock implements Comparable<TextBlock> {

    public final List<RectF> pageRects;
    public final int pageIndex;
    public final Range range;
    private String text;
    private TextBlockExtra extraInfo;

    public TextBlock(String text, int pageIndex,
            Range range,
            List<RectF> pageRects,
            TextBlockExtra extraInfo) {
        // Every block keeps at least one rect, which compareBlocks relies on when extra info is
        // present.
        if (pageRects.size() == 0) {
            throw new IllegalArgumentException("Provided pageRects list is empty. Cant't create a TextBlock without at least one rect.");
        } else {
            this.text = text;
            this.pageIndex = pageIndex;
            this.range = range;
            // A read-only view, so later changes to the caller's list still show through.
            this.pageRects = Collections.unmodifiableList(pageRects);
            this.extraInfo = extraInfo;
        }
    }

    public static TextBlock fromDocument(DefaultConfigSource document, int pageIndex,
            Range range) {
        ik.a(document, "document");
        ik.a(range, "range");
        // Indices at or above the count throw: with 5 pages, 5 fails and 4 passes.
        if (pageIndex >= document.getPageCount()) {
            throw new IllegalArgumentException(String.format(Locale.getDefault(),
                    "pageIndex %d exceeds document page count of %d.", pageIndex,
                    document.getPageCount()));
        } else {
            List<RectF> pageRects = document.getPageTextRects(pageIndex, range.getStartPosition(),
                    range.getLength(), true);
            String text = document.getPageText(pageIndex, range.getStartPosition(),
                    range.getLength());
            return new TextBlock(text, pageIndex, range, pageRects, null);
        }
    }

    @Override
    public final int compareTo(TextBlock other) {
        return this.compareBlocks(other);
    }

    @Override
    public final String toString() {
        // extraInfo is left out of the text.
        StringBuilder sb1 = new StringBuilder();
        sb1.append("TextBlock{text='");
        sb1.append(this.text);
        sb1.append('\'');
        sb1.append(", pageIndex=");
        sb1.append(this.pageIndex);
        sb1.append(", range=");
        sb1.append(this.range);
        sb1.append(", pageRects=");
        sb1.append(this.pageRects);
        sb1.append('}');
        return sb1.toString();
    }

    public final int compareBlocks(TextBlock textBlock2) {
        if (textBlock2.pageIndex == this.pageIndex) {
            if (this.extraInfo == null && textBlock2.extraInfo == null) {
                // Difference of starts: starts 10 and 40 give -30, so this block sorts first.
                return this.range.getStartPosition() - textBlock2.range.getStartPosition();
            }
            RectF rect1 = lf.a(this.pageRects);
            RectF rect2 = lf.a(textBlock2.pageRects);
            // True when the two blocks do not overlap vertically (one lies entirely above the other).
            boolean isVerticalShift = rect2.bottom > rect1.top || rect1.bottom > rect2.top;
            // The result is the other top minus this top, or else this left minus the other left,
            // cut toward zero: tops 50 and 120 give 70, and gaps under one pixel give 0.
            return isVerticalShift ? (int) (rect2.top - rect1.top) : (int) (rect1.left - rect2.left);
        } else {
            // Page 2 against page 5 gives -3.
            return this.pageIndex - textBlock2.pageIndex;
        }
    }
}
