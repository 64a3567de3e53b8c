/*
 * Stand-in for PSPDFKit's obfuscated inspector bottom sheet com.pspdfkit.internal.views.inspector.bottomsheet.a
 * (PSPDFKit SDK, not served here): a sheet at the bottom of o.InspectorCoordinatorLayout that holds one content view
 * and tells its callback when it shows or hides; only the members the tree's code calls.
 */
package com.pspdfkit.internal.views.inspector.bottomsheet;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class a<T extends View> extends FrameLayout {
    /** Hears when the sheet shows or hides. */
    public interface a_2 {
        void onShow(a<? extends View> sheet);

        void onHide(a<? extends View> sheet);
    }

    private a_2 callback;

    public a(Context context) {
        super(context);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        setLayoutParams(params);
    }

    public void setCallback(a_2 callback) {
        this.callback = callback;
    }

    public void setBottomInset(int bottomInset) {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), bottomInset);
    }

    public void setContentView(T content) {
        removeAllViews();
        if (content.getParent() != null) {
            ((android.view.ViewGroup) content.getParent()).removeView(content);
        }
        addView(content);
    }

    /** Shows the sheet. */
    public void b(boolean animate) {
        setVisibility(VISIBLE);
        if (callback != null) {
            callback.onShow(this);
        }
    }

    /** Hides the sheet. */
    public void a(boolean animate) {
        setVisibility(GONE);
        if (callback != null) {
            callback.onHide(this);
        }
    }
}
