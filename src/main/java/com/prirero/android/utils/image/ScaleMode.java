package com.prirero.android.utils.image;

import android.widget.ImageView;

/**
 * How an image fills its view, as the nav doc names it (img_scale_mode, scale_mode). Unknown or
 * missing names give FIT.
 */
public enum ScaleMode {
    FIT("fit", ImageView.ScaleType.FIT_CENTER),
    FILL("fill", ImageView.ScaleType.CENTER_CROP),
    STRETCH("stretch", ImageView.ScaleType.FIT_XY),
    CENTER("center", ImageView.ScaleType.CENTER),
    CENTER_INSIDE("center_inside", ImageView.ScaleType.CENTER_INSIDE);

    private final String mode;
    public final ImageView.ScaleType scaleType;

    ScaleMode(String mode, ImageView.ScaleType scaleType) {
        this.mode = mode;
        this.scaleType = scaleType;
    }

    public static ScaleMode fromString(String mode) {
        for (ScaleMode m : values()) {
            if (m.mode.equalsIgnoreCase(mode)) {
                return m;
            }
        }
        return FIT;
    }
}
