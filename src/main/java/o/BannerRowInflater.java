/*
 * Binds and themes a banner row on top of the base row behaviour. Each method calls the superclass
 * first, so these overrides win over the base settings. bindView loads the row's image into the
 * holder's image view. applyTheme sets how opaque the background overlay is. It also sets the
 * image border colour, taken from the row theme or from the contrast-mode palette.
 */
package o;

import app.ImageLoader;
import android.content.res.ColorStateList;
import android.text.TextUtils;

import com.prirero.android.helpers.ContrastModeColor;
import com.prirero.android.helpers.ContrastModeHelper;
import com.prirero.android.helpers.ThemeHelper;
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;

public final class BannerRowInflater extends BackgroundRowInflater
{
    /**
     * Taken once from the app-wide dependency holder at construction, then read on every
     * applyTheme call for its appearance and colours.
     */
    private final ContrastModeHelper contrastModeHelper;

    public BannerRowInflater() {
        this.contrastModeHelper = app.AppDependencies.INSTANCE.getContrastModeHelper();
    }

    @Override
    public final void bindView(final BaseRowInflater.RowViewHolder read, final BaseRowInfo baseRowInfo) {
        super.bindView(read, baseRowInfo);
        // A null or empty image string skips loading, so the image view keeps whatever the base
        // bind left in it.
        if (!TextUtils.isEmpty(baseRowInfo.img)) {
            ImageLoader.Companion.loadImage(baseRowInfo.img, read.image, null, null, null, false, false, false, null, null);
        }
    }

    @Override
    public final void applyTheme(final BaseRowInflater.RowViewHolder read, final BaseRowInfo baseRowInfo) {
        super.applyTheme(read, baseRowInfo);
        if (!TextUtils.isEmpty(baseRowInfo.img)) {
            // The theme value is a percentage, so 40 gives alpha 0.4. Without the key the overlay
            // uses 0.2, and a row with no image gets a fully transparent overlay.
            if (this.getRowTheme().has("banner_overlay_alpha")) {
                final int asInt = this.getRowTheme().get("banner_overlay_alpha").asInt();
                read.backgroundOverlay.setAlpha(asInt / 100.0f);
            }
            else {
                read.backgroundOverlay.setAlpha(0.2f);
            }
        }
        else {
            read.backgroundOverlay.setAlpha(0.0f);
        }
        // Falls back to opaque white when the row theme has no background colour.
        final String text = this.getRowTheme().path("background_color").asText("#ffffffff");
        boolean b = true;
        // Only the Default appearance uses the theme colour; any other appearance takes
        // Background4 from the helper, passing -1 as the fallback argument.
        if (this.contrastModeHelper.getAppearance() != ContrastModeHelper.Appearance.Default) {
            b = false;
        }
        int n;
        if (b) {
            n = ThemeHelper.getInstance().parseColor(text).intValue();
        }
        else {
            n = this.contrastModeHelper.getColor(ContrastModeColor.Background4, -1);
        }
        final ColorStateList valueOf = ColorStateList.valueOf(n);
        // The image view must be an ImageWidget, otherwise the cast throws.
        final ImageWidget imageWidget = (ImageWidget)read.image;
        imageWidget.setBorderColor(valueOf);
    }
}
