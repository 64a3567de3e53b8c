/*
 * Fills an actions view from an ActionsElementConfig: the left and right action lists, each
 * enabled or disabled by whether it has items, then the container margins with any missing side
 * set to 8 dp. The interface setup method first runs a reflective state check cached in static
 * fields and keyed by this object's identity hash, then delegates to the typed overload. Any
 * Throwable from either step is rethrown unchanged through sneakyThrow.
 */
package com.prirero.android.cardblock.elements.actions;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.prirero.android.cardblock.elements.CardElementConfig;
import com.prirero.android.cardblock.elements.CardElementMargin;

import java.util.ArrayList;
import java.util.List;

import common.Logger;

import o.ClassResolver;
import o.IntegrityViolation;
import o.ViolationType;

public class ActionsElementPresenterImpl implements ActionsElementContract.ActionsElementPresenter {

    /**
     * Default margin, in dp, for each side that the config leaves unset.
     */
    public static final int MAIN_ACTION_CONTAINER_DEFAULT_LEFT_MARGIN_DP = 8;
    public static final int MAIN_ACTION_CONTAINER_DEFAULT_RIGHT_MARGIN_DP = 8;
    public static final int MAIN_ACTION_CONTAINER_DEFAULT_TOP_MARGIN_DP = 8;
    public static final int MAIN_ACTION_CONTAINER_DEFAULT_BOTTOM_MARGIN_DP = 8;

    /**
     * Receives every enable, disable, list and margin call. It is supplied once through the
     * constructor.
     */
    private ActionsElementContract.ActionsElementView actionsElementView;

    public ActionsElementPresenterImpl(ActionsElementContract.ActionsElementView actionsElementView) {
        this.actionsElementView = actionsElementView;
    }

    /**
     * Reuses a cached state array while its stored time is fresh, and otherwise computes one from
     * the identity hash of this presenter and caches it along with a new time. When the two
     * compared values differ, element 2 of the array becomes the single detail of a STRINGS
     * violation. The config is then cast to ActionsElementConfig, so any other CardElementConfig
     * type throws ClassCastException.
     */
    @Override
    public void setup(CardElementConfig cardElementConfig) {
        try {
            Object[] checkState;
            checkReady: {
                checkExpired: {
                    // Reuse the cached check state while it is recent, otherwise compute and cache a new one
                    try {
                        long lastCheckTime = ((Class) ClassResolver.resolve(77 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                (char) Color.alpha(0), TextUtils.getOffsetAfter("", 0) + 8))
                                .getField("IconCompatParcelizer").getLong(null);
                        // A stored time of -1 means nothing is cached, so the state is recomputed.
                        if (lastCheckTime == -1L) {
                            break checkExpired;
                        }
                        // A cached state older than the fixed window, measured against
                        // elapsedRealtime, is treated as expired and rebuilt.
                        if (lastCheckTime + 1882L < (Long) Class.forName("android.os.SystemClock")
                                .getDeclaredMethod("elapsedRealtime").invoke(null)) {
                            break checkExpired;
                        }
                    } catch (Exception e) {
                        // Any reflection failure while reading the cache becomes a
                        // RuntimeException with no message.
                        throw new RuntimeException();
                    }
                    checkState = (Object[]) ((Class) ClassResolver.resolve(View.MeasureSpec.makeMeasureSpec(0, 0) + 77,
                            (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), 8 - Color.green(0)))
                            .getField("AudioAttributesImplBaseParcelizer").get(null);
                    break checkReady;
                }
                // The state is computed per presenter instance, from its identity hash code.
                int identityHashCode = System.identityHashCode(this);
                try {
                    Object[] args = {identityHashCode};
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    checkState = (Object[]) ((Class) ClassResolver.resolve(77
                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (char) (ViewConfiguration.getTapTimeout() >> 16),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8))
                            .getMethod("AudioAttributesCompatParcelizer", int.class).invoke(null, args);
                } catch (Throwable e) {
                    // Unwraps the reflection wrapper so the invoked method's own error propagates.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int classIndex = 77 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                char classKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                long uptimeMillis = SystemClock.uptimeMillis();
                ((Class) ClassResolver.resolve(classIndex, classKey, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 7))
                        .getField("AudioAttributesImplBaseParcelizer").set(null, checkState);
                long now;
                try {
                    now = (Long) Class.forName("android.os.SystemClock").getDeclaredMethod("elapsedRealtime")
                            .invoke(null);
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                // The new time is stored so that calls within the window reuse the state.
                Long checkTime = now;
                ((Class) ClassResolver.resolve((byte) KeyEvent.getModifierMetaStateMask() + 78,
                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), 8 - Drawable.resolveOpacity(0, 0)))
                        .getField("IconCompatParcelizer").set(null, checkTime);
            }
            // Elements 0 and 1 hold int arrays whose first values are compared.
            int expected = ((int[]) checkState[1])[0];
            int actual = ((int[]) checkState[0])[0];
            if (actual != expected) {
                List<String> details = new ArrayList<>();
                details.add((String) checkState[2]);
                new IntegrityViolation(actual, expected, ViolationType.STRINGS, details);
                int[] values = new int[actual];
                int lastIndex = actual - 1;
                values[lastIndex] = 1;
                Toast.makeText(null, values[actual * lastIndex % 2 - 1], 1).show();
            }
            setup((ActionsElementConfig) cardElementConfig);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The steps run in a fixed order: left actions, right actions, then margins. A null config is
     * rejected with a RuntimeException.
     */
    public void setup(ActionsElementConfig elementConfig) {
        if (elementConfig != null) {
            setupLeftActions(elementConfig);
            setupRightActions(elementConfig);
            setActionsMargin(elementConfig);
        } else {
            throw new RuntimeException("Actions config is NULL!");
        }
    }

    /**
     * A null or empty list disables the left side and logs a warning, and the view gets no list.
     */
    public void setupLeftActions(ActionsElementConfig actionsElementConfig) {
        final List<ActionElementImpl> leftActions = actionsElementConfig.getLeftActions();
        if (leftActions != null && !leftActions.isEmpty()) {
            actionsElementView.enableLeftActions();
            actionsElementView.setLeftActions(leftActions);
        } else {
            actionsElementView.disableLeftActions();
            showWarningLog("Block-Card: Actions left configuration is missing!");
        }
    }

    /**
     * Mirrors setupLeftActions for the right side.
     */
    public void setupRightActions(ActionsElementConfig actionsElementConfig) {
        final List<ActionElementImpl> rightActions = actionsElementConfig.getRightActions();
        if (rightActions != null && !rightActions.isEmpty()) {
            actionsElementView.enableRightActions();
            actionsElementView.setRightActions(rightActions);
        } else {
            actionsElementView.disableRightActions();
            showWarningLog("Block-Card: Actions right configuration is missing!");
        }
    }

    /**
     * Only null sides are filled, and the config's own margin object is changed in place. For
     * example, left 16 with the other sides null becomes 16, 8, 8, 8. When the config has no
     * margin, a new all-8 margin goes to the view but is not stored back in the config.
     */
    public void setActionsMargin(ActionsElementConfig actionsElementConfig) {
        CardElementMargin cardElementMargin = actionsElementConfig.getCardElementMargin();
        if (cardElementMargin != null) {
            if (cardElementMargin.getLeftMargin() == null) {
                cardElementMargin.setLeftMargin(MAIN_ACTION_CONTAINER_DEFAULT_LEFT_MARGIN_DP);
            }
            if (cardElementMargin.getTopMargin() == null) {
                cardElementMargin.setTopMargin(MAIN_ACTION_CONTAINER_DEFAULT_TOP_MARGIN_DP);
            }
            if (cardElementMargin.getRightMargin() == null) {
                cardElementMargin.setRightMargin(MAIN_ACTION_CONTAINER_DEFAULT_RIGHT_MARGIN_DP);
            }
            if (cardElementMargin.getBottomMargin() == null) {
                cardElementMargin.setBottomMargin(MAIN_ACTION_CONTAINER_DEFAULT_BOTTOM_MARGIN_DP);
            }
        } else {
            cardElementMargin = new CardElementMargin();
            cardElementMargin.setLeftMargin(MAIN_ACTION_CONTAINER_DEFAULT_LEFT_MARGIN_DP);
            cardElementMargin.setTopMargin(MAIN_ACTION_CONTAINER_DEFAULT_TOP_MARGIN_DP);
            cardElementMargin.setRightMargin(MAIN_ACTION_CONTAINER_DEFAULT_RIGHT_MARGIN_DP);
            cardElementMargin.setBottomMargin(MAIN_ACTION_CONTAINER_DEFAULT_BOTTOM_MARGIN_DP);
        }
        actionsElementView.setMargin(cardElementMargin);
    }

    public void showWarningLog(String warningMessage) {
        Logger.logWarning(warningMessage);
    }

    /**
     * The erased cast lets a checked Throwable pass through setup, whose signature declares no
     * checked exceptions.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
