/*
 * Converts text and layout sizes between density-independent units and pixels, using a
 * DrawContext's density and font scale. Sizes travel as packed longs, with the width's float bits
 * in the high 32 bits and the height's in the low 32. Each conversion unpacks both halves,
 * converts them and repacks them in the same layout. An unspecified value comes back as the target
 * type's unspecified value instead of being converted.
 */
package o;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(kind = 7, versionHash = "15f1483824cf4085ddca5a8529d873fc59a8ced2cbce67fb2b3dd9033ea03442")
public final class SizeConversionsKt {
    /**
     * Only sp converts, giving value × fontScale × density, so 10sp with font scale 1.5 and
     * density 2 gives 30 px; any other unit type throws IllegalStateException.
     */
    public static final float toPx(DrawContext density, long sp) {
        long typeAndUnit = TextUnit.getType(sp);
        TextUnitType.Companion typeCompanion = TextUnitType.Companion;
        if (TextUnitType.areEqual(typeAndUnit, TextUnitType.getSp())) {
            return TextUnit.getValue(sp) *
                    density.getFontScale() * density.getDensity();
        }
        String message = "Only Sp can convert to Px";
        throw new IllegalStateException(message.toString());
    }

    public static final long toDpSize(DrawContext density, long size) {
        Size.Companion sizeCompanion = Size.Companion;
        // Unspecified is checked first so its marker bits are never run through toDp.
        if (size != Size.getUnspecified()) {
            float widthDp = density.toDp(Size.getWidth(size));
            float heightDp = density.toDp(Size.getHeight(size));
            // floatToIntBits keeps the exact float bits, and masking the height with 0xFFFFFFFF
            // stops its sign extension from overwriting the width in the high half.
            return DpSize.of(
                    (((long) Float.floatToIntBits(widthDp)) << 32) |
                            (((long) Float.floatToIntBits(heightDp)) & 0xFFFFFFFFL));
        }
        DpSize.Companion dpSizeCompanion = DpSize.Companion;
        return DpSize.getUnspecified();
    }

    public static final long toSize(DrawContext density, long dpSize) {
        DpSize.Companion dpSizeCompanion = DpSize.Companion;
        // Mirror of toDpSize, where each dp half becomes px through density.toPx and is repacked
        // width-high, height-low.
        if (dpSize != DpSize.getUnspecified()) {
            float widthPx = density.toPx(DpSize.getWidth(dpSize));
            float heightPx = density.toPx(DpSize.getHeight(dpSize));
            return Size.of(
                    (((long) Float.floatToIntBits(widthPx)) << 32) |
                            (((long) Float.floatToIntBits(heightPx)) & 0xFFFFFFFFL));
        }
        Size.Companion sizeCompanion = Size.Companion;
        return Size.getUnspecified();
    }
}
