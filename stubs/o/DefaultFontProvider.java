/*
 * Stand-in for PSPDFKit's font manager as uf.t().a() hands it out (defined nowhere in the tree) (PSPDFKit SDK, not
 * served here): the system's default typeface is the one font; only the members the tree's code calls.
 */
package o;

import android.graphics.Typeface;

import java.util.Collections;
import java.util.List;

public final class DefaultFontProvider implements FontProvider {
    private final FontRecord defaultFont = new FontRecord(Typeface.DEFAULT);

    @Override
    public List<FontRecord> getAvailableFonts() {
        return Collections.singletonList(defaultFont);
    }

    @Override
    public FontRecord getDefaultFont() {
        return defaultFont;
    }
}
