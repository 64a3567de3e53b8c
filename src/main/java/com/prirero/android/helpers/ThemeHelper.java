package com.prirero.android.helpers;

import com.prirero.android.models.EventTheme;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import app.App;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;

/**
 * Holds the active theme document (JSON from the event) and applies its colours, sizes and
 * drawables to views.
 */
public final class ThemeHelper {

    private static final ThemeHelper INSTANCE = new ThemeHelper();

    private static final int[] SELECTED_STATES = {android.R.attr.state_selected};
    private static final int[] PRESSED_STATES = {android.R.attr.state_pressed};
    private static final int[] DEFAULT_STATES = {};

    private volatile JsonNode themeDoc = JsonNodeFactory.instance.objectNode();

    private volatile EventTheme eventTheme;

    private ThemeHelper() {
    }

    public static ThemeHelper getInstance() {
        return INSTANCE;
    }

    public static ThemeHelper instance() {
        return INSTANCE;
    }

    public static ThemeHelper create() {
        return INSTANCE;
    }

    public static ThemeHelper get() {
        return INSTANCE;
    }

    public JsonNode getThemeDoc() {
        return themeDoc;
    }

    /** Replaces the theme document; a null one leaves an empty theme. */
    public void setThemeDoc(JsonNode themeDoc) {
        this.themeDoc = themeDoc != null ? themeDoc : JsonNodeFactory.instance.objectNode();
    }

    public ThemeSet getTheme() {
        return new ThemeSet(themeDoc);
    }

    public ThemeSet resolveTheme() {
        return getTheme();
    }

    public ThemeSet themeConfig() {
        return getTheme();
    }

    public ThemeSet getThemeConfig() {
        return getTheme();
    }

    public ThemeSet currentTheme() {
        return getTheme();
    }

    public ThemeSet getThemes() {
        return getTheme();
    }

    public EventTheme getEventTheme() {
        return eventTheme;
    }

    /** The event's theme becomes the theme document every lookup reads. */
    public void setEventTheme(EventTheme eventTheme) {
        this.eventTheme = eventTheme;
        setThemeDoc(eventTheme != null ? eventTheme.getThemeDoc() : null);
    }

    /** The colour written in the theme ("#RRGGBB", "#AARRGGBB" or a colour name), or null. */
    public Integer parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return null;
        }
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The colour written in the theme, or defaultColor when it is absent or unreadable. */
    public int parseColor(String color, int defaultColor) {
        return colorOrDefault(color, defaultColor);
    }

    public int colorOrDefault(String color, int defaultColor) {
        Integer parsed = parseColor(color);
        return parsed != null ? parsed : defaultColor;
    }

    public int getColorOrDefault(String color, int defaultColor) {
        return colorOrDefault(color, defaultColor);
    }

    public int getColor(String color, int defaultColor) {
        return colorOrDefault(color, defaultColor);
    }

    /** Text colour of buttons filled with the navigation bar's colour: the bar's title colour, else white. */
    public int getButtonTextColor() {
        return colorOrDefault(getTheme().getDefault().path("navigation_bar").path("title").path("font_color").asText(), Color.WHITE);
    }

    public static void applyDrawable(Drawable drawable, View view) {
        view.setBackground(drawable);
    }

    /** Sets the text size in scaled pixels. */
    public static void applyTextSize(float size, TextView view) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /** Fills the drawable with the colour; an unreadable colour leaves it as it is. */
    public void fillDrawable(Drawable drawable, String color) {
        Integer parsed = parseColor(color);
        if (drawable == null || parsed == null) {
            return;
        }
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(parsed);
        } else if (drawable instanceof ColorDrawable) {
            ((ColorDrawable) drawable).setColor(parsed);
        } else {
            drawable.mutate().setColorFilter(parsed, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Fills the drawable with the normal colour, or the selected colour when pressed or selected; a
     * GradientDrawable's fill only, so a stroke set on it keeps its own colour.
     */
    public void fillDrawableStates(Drawable drawable, String normalColor, String selectedColor) {
        Integer normal = parseColor(normalColor);
        if (drawable == null || normal == null) {
            return;
        }
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(stateList(normal, colorOrDefault(selectedColor, normal)));
        } else {
            drawable.mutate().setTintList(stateList(normal, colorOrDefault(selectedColor, normal)));
        }
    }

    public void applyTintColor(Drawable drawable, String color) {
        Integer parsed = parseColor(color);
        if (drawable != null && parsed != null) {
            drawable.mutate().setTint(parsed);
        }
    }

    /** Sets a background of the normal colour, or the selected colour when pressed or selected. */
    public void applyBackgroundColors(String normalColor, String selectedColor, View view) {
        Integer normal = parseColor(normalColor);
        if (view == null || normal == null) {
            return;
        }
        int selected = colorOrDefault(selectedColor, normal);
        StateListDrawable background = new StateListDrawable();
        background.addState(SELECTED_STATES, new ColorDrawable(selected));
        background.addState(PRESSED_STATES, new ColorDrawable(selected));
        background.addState(DEFAULT_STATES, new ColorDrawable(normal));
        applyDrawable(background, view);
    }

    /** Sets the text colour, with the selected colour when pressed or selected. */
    public void applyTextColor(String normalColor, String selectedColor, TextView view) {
        Integer normal = parseColor(normalColor);
        if (view == null || normal == null) {
            return;
        }
        view.setTextColor(stateList(normal, colorOrDefault(selectedColor, normal)));
    }

    /** Sets a text shadow of the colour, offset by "dx,dy" dp as the theme's other sizes (1,1 when not given), 1 dp blurred. */
    public void applyShadow(String color, String offset, TextView view) {
        Integer parsed = parseColor(color);
        if (view == null || parsed == null) {
            return;
        }
        float dx = 1f;
        float dy = 1f;
        if (!TextUtils.isEmpty(offset)) {
            String[] parts = offset.split(",");
            try {
                dx = Float.parseFloat(parts[0].trim());
                dy = parts.length > 1 ? Float.parseFloat(parts[1].trim()) : dx;
            } catch (NumberFormatException e) {
                dx = 1f;
                dy = 1f;
            }
        }
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        view.setShadowLayer(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, metrics),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dx, metrics), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dy, metrics), parsed);
    }

    /** The brand's logo address in the theme document ("logo_url"); null when it has none. */
    public String getLogoUrl() {
        String url = themeDoc.path("logo_url").asText("");
        return TextUtils.isEmpty(url) ? null : url;
    }

    /**
     * Loads the logo at url into the view where the logo shows (place, e.g. "splash"); without a url
     * the view keeps its image. placeholder (may be null) shows while loading; onLoaded (may be null)
     * runs once the load is started.
     */
    public void loadLogo(String place, Drawable placeholder, ImageView view, String url, Runnable onLoaded) {
        if (view == null || TextUtils.isEmpty(url)) {
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(view.getContext()).load(url);
        if (placeholder != null) {
            request = request.placeholder(placeholder);
        }
        request.into(view);
        if (onLoaded != null) {
            onLoaded.run();
        }
    }

    public Context getContext() {
        return App.appContext();
    }

    /**
     * Loads the image as the view's background; the selected image, when given, shows while the
     * view is pressed or selected. onLoaded (may be null) runs once the normal image is set.
     */
    public void applyBackgroundImage(String normalImage, String selectedImage, View view, Context context, Runnable onLoaded) {
        if (view == null || TextUtils.isEmpty(normalImage)) {
            return;
        }
        Glide.with(context).load(normalImage).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onResourceReady(Drawable normal, Transition<? super Drawable> transition) {
                applyDrawable(normal, view);
                if (onLoaded != null) {
                    onLoaded.run();
                }
                if (!TextUtils.isEmpty(selectedImage)) {
                    loadSelectedImage(normal, selectedImage, view, context);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(Drawable placeholder) {
            }
        });
    }

    private static void loadSelectedImage(Drawable normal, String selectedImage, View view, Context context) {
        Glide.with(context).load(selectedImage).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable selected, Transition<? super Drawable> transition) {
                StateListDrawable background = new StateListDrawable();
                background.addState(SELECTED_STATES, selected);
                background.addState(PRESSED_STATES, selected);
                background.addState(DEFAULT_STATES, normal);
                applyDrawable(background, view);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /** The theme's navigation_bar title font_color, white (-1) when it does not parse. */
    public int getNavigationBarTextColor() {
        return parseColor(themeConfig().getDefault().path("navigation_bar").path("title").path("font_color").asText(), -1);
    }

    private static ColorStateList stateList(int normal, int selected) {
        return new ColorStateList(new int[][]{SELECTED_STATES, PRESSED_STATES, DEFAULT_STATES},
                new int[]{selected, selected, normal});
    }
}
