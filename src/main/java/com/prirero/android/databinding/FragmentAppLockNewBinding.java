/*
 * Holds typed references to a layout whose FrameLayout root contains two password fields, each
 * with its own TextInputLayout, two text views and several plain views. Fourteen children are
 * found by ID, and the root is stored twice, as rootView and as coordinator. inflate creates the
 * tree, adds it to a parent only on request, and hands it to bind; bind can also take a tree built
 * elsewhere. Lookups follow a fixed order, and the first one that returns null ends binding with a
 * NullPointerException naming that view's resource.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.honda.hondaevents.R;

import o.PasswordField;
import o.ViewFinder;

public final class FragmentAppLockNewBinding
{

    /**
     * blink, dial, dialBackground and knob are plain View fields, so bind applies no cast to them
     * and any view type is accepted under those IDs.
     */
    public final View blink;

    public final RelativeLayout bottom;

    public final LinearLayout contentLayout;

    /**
     * Same instance as rootView; bind casts the root instead of searching for a child.
     */
    public final FrameLayout coordinator;

    public final View dial;

    public final View dialBackground;

    public final View knob;

    public final FrameLayout lockCircle;

    public final TextView lockDescription;

    public final TextView lockTitle;

    /**
     * password and passwordConfirm share the PasswordField type but come from different IDs,
     * password and password_confirm; if the layout swapped those IDs, the fields would swap
     * without any error.
     */
    public final PasswordField password;

    public final PasswordField passwordConfirm;

    /**
     * The binding keeps no link between a field and its TextInputLayout; the pairing exists only
     * in the layout.
     */
    public final TextInputLayout passwordConfirmTextInputLayout;

    public final TextInputLayout passwordTextInputLayout;

    public final RelativeLayout top;

    /**
     * Returned by getRootView as a FrameLayout and by getRoot as a View; both return this same
     * object.
     */
    private final FrameLayout rootView;

    private FragmentAppLockNewBinding(
            FrameLayout rootView,
            View blink,
            RelativeLayout bottom,
            LinearLayout contentLayout,
            FrameLayout coordinator,
            View dial,
            View dialBackground,
            View knob,
            FrameLayout lockCircle,
            TextView lockDescription,
            TextView lockTitle,
            PasswordField password,
            PasswordField passwordConfirm,
            TextInputLayout passwordConfirmTextInputLayout,
            TextInputLayout passwordTextInputLayout,
            RelativeLayout top)
    {
        this.rootView = rootView;
        this.blink = blink;
        this.bottom = bottom;
        this.contentLayout = contentLayout;
        this.coordinator = coordinator;
        this.dial = dial;
        this.dialBackground = dialBackground;
        this.knob = knob;
        this.lockCircle = lockCircle;
        this.lockDescription = lockDescription;
        this.lockTitle = lockTitle;
        this.password = password;
        this.passwordConfirm = passwordConfirm;
        this.passwordConfirmTextInputLayout = passwordConfirmTextInputLayout;
        this.passwordTextInputLayout = passwordTextInputLayout;
        this.top = top;
    }

    public final View getRoot()
    {
        return getRootView();
    }

    public final FrameLayout getRootView()
    {
        return rootView;
    }

    public static FragmentAppLockNewBinding inflate(LayoutInflater inflater)
    {
        // Passes a null parent and no attach, so the root is left detached with no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentAppLockNewBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent)
    {
        // Attach is always false here so the root can be added by hand below; a non-null parent
        // still supplies its layout params.
        View root = inflater.inflate(2131624089, parent, false);
        if (attachToParent)
        {
            // Runs only when attachToParent is true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAppLockNewBinding bind(View rootView)
    {
        // Holds the ID of the current lookup so that after a break the error message names the
        // missing view.
        int id;

        missingId:
        {
            id = R.id.blink;
            View blink = ViewFinder.findChildViewById(rootView, id);
            if (blink == null)
            {
                break missingId;
            }

            id = R.id.bottom;
            RelativeLayout bottom = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (bottom == null)
            {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (contentLayout == null)
            {
                break missingId;
            }

            // The root view doubles as the coordinator.
            FrameLayout coordinator = (FrameLayout) rootView;

            // The root cast just above falls between lookups. A missing blink, bottom or
            // content_layout is reported first, but from dial onward a root that is not a
            // FrameLayout fails with ClassCastException before the later children are checked.
            id = R.id.dial;
            View dial = ViewFinder.findChildViewById(rootView, id);
            if (dial == null)
            {
                break missingId;
            }

            id = R.id.dialBackground;
            View dialBackground = ViewFinder.findChildViewById(rootView, id);
            if (dialBackground == null)
            {
                break missingId;
            }

            id = R.id.knob;
            View knob = ViewFinder.findChildViewById(rootView, id);
            if (knob == null)
            {
                break missingId;
            }

            id = R.id.lockCircle;
            FrameLayout lockCircle = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (lockCircle == null)
            {
                break missingId;
            }

            // Resource names such as lock_description, lock_title and password_confirm use
            // underscores while others such as passwordConfirmTextInputLayout are camel case; each
            // lookup must use the R field exactly as named.
            id = R.id.lock_description;
            TextView lockDescription = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (lockDescription == null)
            {
                break missingId;
            }

            id = R.id.lock_title;
            TextView lockTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (lockTitle == null)
            {
                break missingId;
            }

            id = R.id.password;
            PasswordField password = (PasswordField) ViewFinder.findChildViewById(rootView, id);
            if (password == null)
            {
                break missingId;
            }

            id = R.id.password_confirm;
            PasswordField passwordConfirm = (PasswordField) ViewFinder.findChildViewById(rootView, id);
            if (passwordConfirm == null)
            {
                break missingId;
            }

            id = R.id.passwordConfirmTextInputLayout;
            TextInputLayout passwordConfirmTextInputLayout = (TextInputLayout) ViewFinder.findChildViewById(rootView, id);
            if (passwordConfirmTextInputLayout == null)
            {
                break missingId;
            }

            id = R.id.passwordTextInputLayout;
            TextInputLayout passwordTextInputLayout = (TextInputLayout) ViewFinder.findChildViewById(rootView, id);
            if (passwordTextInputLayout == null)
            {
                break missingId;
            }

            id = R.id.top;
            RelativeLayout top = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (top == null)
            {
                break missingId;
            }

            // coordinator goes in twice, as the root and as its own field, and the other arguments
            // follow the lookup order. Because several arguments share a type, swapping two of
            // them, such as the two TextInputLayouts, would still compile and bind the wrong
            // views.
            return new FragmentAppLockNewBinding(
                    coordinator,
                    blink,
                    bottom,
                    contentLayout,
                    coordinator,
                    dial,
                    dialBackground,
                    knob,
                    lockCircle,
                    lockDescription,
                    lockTitle,
                    password,
                    passwordConfirm,
                    passwordConfirmTextInputLayout,
                    passwordTextInputLayout,
                    top);
        }
        // Example: if every lookup succeeds up to password_confirm and that one returns null, id
        // equals R.id.password_confirm, the thrown message ends with that resource's full name,
        // and no binding object is created.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
