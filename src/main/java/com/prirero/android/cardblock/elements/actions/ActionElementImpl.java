/*
 * Describes one card action read from JSON by Jackson: a script path with params, plus an optional
 * icon URL and a label with its colour, style and size. The getters turn raw fields into display
 * values, falling back to gray, bold and size 14 when a field is absent or unusable. The action
 * type is derived on each call from which of the icon and label are non-empty. setActionLabelStyle
 * runs a reflective state check before it stores the style, with the state and a timestamp cached
 * in static fields. The other setters store their argument directly.
 */
package com.prirero.android.cardblock.elements.actions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.prirero.android.cardblock.elements.text.TextElementStyleType;
import com.prirero.android.helpers.ThemeHelper;

import java.util.ArrayList;
import java.util.List;

import o.ClassResolver;
import o.IntegrityViolation;
import o.ViolationType;

public class ActionElementImpl implements ActionsElementContract.ActionElement {

    /**
     * Fallback label colour, used when no colour is set and passed as ThemeHelper's fallback
     * otherwise.
     */
    public static final String ACTION_LABEL_DEFAULT_GRAY_COLOR = "#808080";
    public static final TextElementStyleType ACTION_LABEL_DEFAULT_FONT_STYLE = TextElementStyleType.BOLD;
    /**
     * Used when label_size is absent, since the int field then stays 0, or when it is below 1.
     */
    public static final int ACTION_LABEL_DEFAULT_FONT_SIZE = 14;

    @JsonProperty("path")
    private String actionPath;

    /**
     * Kept as a raw JSON tree, so params of any shape pass through unchanged.
     */
    @JsonProperty("params")
    private JsonNode actionParam;

    @JsonProperty("icon_url")
    private String actionIconUrl;

    @JsonProperty("label")
    private String actionLabel;

    @JsonProperty("label_color")
    private String actionLabelColor;

    @JsonProperty("label_style")
    private String actionLabelStyle;

    @JsonProperty("label_size")
    private int actionLabelSize;

    /**
     * Recomputed on every getActionType call and not read anywhere else here.
     */
    private ActionElementType actionElementType;

    /**
     * Defaults to the ThemeHelper singleton. setThemeHelper can replace it.
     */
    private ThemeHelper themeHelper;

    public ActionElementImpl() {
        this.themeHelper = ThemeHelper.getInstance();
    }

    @Override
    public ActionElementType getActionType() {
        // Null and empty count as absent. Icon only gives ICON, label only gives LABEL, both give
        // ICON_WITH_LABEL, and neither gives UNKNOWN.
        if ((actionIconUrl != null && !actionIconUrl.isEmpty()) && (actionLabel == null || actionLabel.isEmpty())) {
            actionElementType = ActionElementType.ICON;
        } else if ((actionLabel != null && !actionLabel.isEmpty()) && (actionIconUrl == null || actionIconUrl.isEmpty())) {
            actionElementType = ActionElementType.LABEL;
        } else if ((actionIconUrl != null && !actionIconUrl.isEmpty()) && (actionLabel != null && !actionLabel.isEmpty())) {
            actionElementType = ActionElementType.ICON_WITH_LABEL;
        } else {
            actionElementType = ActionElementType.UNKNOWN;
        }
        return actionElementType;
    }

    @Override
    public String getActionLabelText() {
        return actionLabel;
    }

    @Override
    public String getActionIconUrl() {
        return actionIconUrl;
    }

    @Override
    public String getActionPath() {
        return actionPath;
    }

    @Override
    public JsonNode getActionParams() {
        return actionParam;
    }

    @Override
    public int getActionLabelColor() {
        if (actionLabelColor != null && !actionLabelColor.isEmpty()) {
            // Gray is passed as the fallback, so resolving a colour string ThemeHelper cannot
            // handle is left to ThemeHelper.
            return themeHelper.getColor(actionLabelColor, Color.parseColor(ACTION_LABEL_DEFAULT_GRAY_COLOR));
        } else {
            return Color.parseColor(ACTION_LABEL_DEFAULT_GRAY_COLOR);
        }
    }

    @Override
    public int getActionLabelFontSize() {
        // For example, 0 or -3 yields 14, while 16 yields 16.
        return (actionLabelSize < 1) ? ACTION_LABEL_DEFAULT_FONT_SIZE : actionLabelSize;
    }

    @Override
    public TextElementStyleType getActionLabelFontStyle() {
        if (actionLabelStyle != null && !actionLabelStyle.isEmpty()) {
            // A non-empty style string is mapped by TextElementStyleType.fromString, so unknown
            // strings get whatever that method returns. Null or empty gives BOLD.
            return TextElementStyleType.fromString(actionLabelStyle);
        }
        return ACTION_LABEL_DEFAULT_FONT_STYLE;
    }

    /**
     * Before storing the style, gets a check-state array either from a static cache or by
     * computing it. It then compares two int values from that array and, if they differ, builds an
     * IntegrityViolation with two detail entries. Any Throwable along the way is rethrown
     * unchanged through sneakyThrow.
     */
    public void setActionLabelStyle(String actionLabelStyle) {
        try {
            // Element 0 and element 1 each hold an int array whose first values are compared after
            // the labelled blocks.
            Object[] checkState;
            checkReady: {
                // Leaving checkExpired goes on to recompute the state. Leaving checkReady skips
                // the recompute and goes straight to the comparison.
                checkExpired: {
                    // Reuse the cached check state while it is recent, otherwise compute and cache a new one
                    try {
                        float minVolume = AudioTrack.getMinVolume();
                        long lastCheckTime = ((Class) ClassResolver.resolve((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 85,
                                (char) Gravity.getAbsoluteGravity(0, 0), Gravity.getAbsoluteGravity(0, 0) + 18))
                                .getField("IconCompatParcelizer").getLong(null);
                        // A stored time of -1 marks that no state has been cached yet.
                        if (lastCheckTime == -1L) {
                            break checkExpired;
                        }
                        // A cached state older than the fixed window, measured against
                        // elapsedRealtime, is treated as expired and rebuilt.
                        if (lastCheckTime + 1940L < (Long) Class.forName("android.os.SystemClock")
                                .getDeclaredMethod("elapsedRealtime").invoke(null)) {
                            break checkExpired;
                        }
                    } catch (Exception e) {
                        // Any reflection failure while reading the cache becomes a
                        // RuntimeException with no message or cause.
                        throw new RuntimeException();
                    }
                    // The cache is still fresh, so the stored state array is read and reused.
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    checkState = (Object[]) ((Class) ClassResolver.resolve(86
                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                            (char) (Color.rgb(0, 0, 0) + 16777216),
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 18)).getField("write").get(null);
                    break checkReady;
                }
                // The application is reached through ActivityThread by reflection, because this
                // object holds no Context.
                Context context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                // With no application context, the style is stored and the method returns without
                // any comparison.
                if (context == null) {
                    this.actionLabelStyle = actionLabelStyle;
                    return;
                }
                // A null style counts as length 0 in the state computation.
                int styleLength = actionLabelStyle != null ? actionLabelStyle.length() : 0;
                try {
                    // The arguments are filled from the end, but in call order they are context,
                    // style length and 4.
                    Object[] args = new Object[3];
                    args[2] = 4;
                    args[1] = styleLength;
                    args[0] = context;
                    checkState = (Object[]) Class.forName("com.google.android.exoplayer2.ExoPlayer$Builder$$ExternalSyntheticLambda5")
                            .getMethod("AudioAttributesCompatParcelizer", Context.class, int.class, int.class)
                            .invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps errors thrown by the invoked method, so the cause is
                    // rethrown when present and the original error surfaces.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Stores the new state in the static cache so that calls within the window reuse
                // it.
                int stateClassIndex = 133 - AndroidCharacter.getMirror('0');
                float minVolume = AudioTrack.getMinVolume();
                ((Class) ClassResolver.resolve(stateClassIndex, (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        View.combineMeasuredStates(0, 0) + 18)).getField("write").set(null, checkState);
                long now;
                try {
                    now = (Long) Class.forName("android.os.SystemClock").getDeclaredMethod("elapsedRealtime")
                            .invoke(null);
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                // Records when the state was computed. The freshness test above reads this time
                // back.
                Long checkTime = now;
                int timeClassIndex = View.resolveSizeAndState(0, 0, 0) + 85;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ((Class) ClassResolver.resolve(timeClassIndex, (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 18)).getField("IconCompatParcelizer")
                        .set(null, checkTime);
            }
            // The two first values are compared. They only differ when the check fails.
            int expected = ((int[]) checkState[1])[0];
            int actual = ((int[]) checkState[0])[0];
            if (actual != expected) {
                // Collects two entries derived from the state array and passes them to the
                // violation.
                List details = new ArrayList<>();
                Object firstEntry;
                try {
                    Object[] args = {checkState};
                    float length = PointF.length(0.0F, 0.0F);
                    firstEntry = ((Class) ClassResolver.resolve((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1227,
                            (char) (ViewConfiguration.getScrollBarSize() >> 8), AndroidCharacter.getMirror('0')))
                            .getMethod("write", Object[].class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(firstEntry);
                Object secondEntry;
                try {
                    Object[] args = {checkState};
                    int classIndex = KeyEvent.normalizeMetaState(0) + 1227;
                    char classKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    secondEntry = ((Class) ClassResolver.resolve(classIndex, classKey,
                            48 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                            .getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(secondEntry);
                new IntegrityViolation(actual, expected, ViolationType.OBJECTS, details);
                Toast.makeText(null, actual + ((Integer) null).intValue(), 1).show();
            }
            // Reached when the values match, and also when they differ but nothing above throws.
            this.actionLabelStyle = actionLabelStyle;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void setActionLabelSize(int actionLabelSize) {
        this.actionLabelSize = actionLabelSize;
    }

    public void setActionLabelColor(String actionLabelColor) {
        this.actionLabelColor = actionLabelColor;
    }

    public void setActionIconUrl(String actionIconUrl) {
        this.actionIconUrl = actionIconUrl;
    }

    public void setActionLabel(String actionLabel) {
        this.actionLabel = actionLabel;
    }

    public void setThemeHelper(ThemeHelper themeHelper) {
        this.themeHelper = themeHelper;
    }

    /**
     * The cast to T is erased at runtime, so a checked Throwable leaves a method that does not
     * declare it. The declared RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
