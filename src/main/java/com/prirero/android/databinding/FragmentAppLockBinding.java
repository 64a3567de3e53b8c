/*
 * Holds typed references to a layout with a FrameLayout root, eleven child views found by ID, and
 * the root stored a second time as coordinator. inflate builds the tree, adds it to a parent only
 * on request, and passes it to bind. bind resolves each child in a fixed order, stops at the first
 * one that is absent and throws with that child's resource name. Every field is final and set once
 * in the private constructor, so a binding always reflects the single tree it was built from.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.honda.hondaevents.R;

import o.PasswordField;
import o.ViewFinder;

public final class FragmentAppLockBinding
{

    public final TextView alert;

    /**
     * blink, dial, dialBackground and knob are kept as plain View, so bind does no cast on them
     * and accepts any view type under those IDs.
     */
    public final View blink;

    public final RelativeLayout bottom;

    /**
     * Same object as rootView; bind casts the root instead of searching for it.
     */
    public final FrameLayout coordinator;

    public final View dial;

    public final View dialBackground;

    public final Toolbar headerLayout;

    public final View knob;

    public final FrameLayout lockCircle;

    /**
     * The found view is cast to PasswordField, so the layout must declare that class under the
     * password ID.
     */
    public final PasswordField password;

    public final TextInputLayout passwordTextInputLayout;

    public final RelativeLayout top;

    /**
     * Returned by getRootView as a FrameLayout and by getRoot as a View; both calls return the
     * same object.
     */
    private final FrameLayout rootView;

    private FragmentAppLockBinding(
            FrameLayout rootView,
            TextView alert,
            View blink,
            RelativeLayout bottom,
            FrameLayout coordinator,
            View dial,
            View dialBackground,
            Toolbar headerLayout,
            View knob,
            FrameLayout lockCircle,
            PasswordField password,
            TextInputLayout passwordTextInputLayout,
            RelativeLayout top)
    {
        this.rootView = rootView;
        this.alert = alert;
        this.blink = blink;
        this.bottom = bottom;
        this.coordinator = coordinator;
        this.dial = dial;
        this.dialBackground = dialBackground;
        this.headerLayout = headerLayout;
        this.knob = knob;
        this.lockCircle = lockCircle;
        this.password = password;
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

    public static FragmentAppLockBinding inflate(LayoutInflater inflater)
    {
        // Passes a null parent and no attach, so the root gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentAppLockBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent)
    {
        // Attach is always false here so the root can be added explicitly below; a non-null parent
        // still supplies its layout params.
        View root = inflater.inflate(2131624088, parent, false);
        if (attachToParent)
        {
            // Runs only when attachToParent is true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAppLockBinding bind(View rootView)
    {
        // Holds the ID of the current lookup so that a break leaves it naming the missing view.
        int id;

        missingId:
        {
            id = R.id.alert;
            TextView alert = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (alert == null)
            {
                break missingId;
            }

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

            // The root view doubles as the coordinator.
            FrameLayout coordinator = (FrameLayout) rootView;

            // The root cast just above falls between lookups. A missing alert, blink or bottom is
            // reported first, but from dial onward a root that is not a FrameLayout fails with
            // ClassCastException before the later children are checked.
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

            id = R.id.header_layout;
            // The cast targets the AndroidX appcompat Toolbar, a different class from the platform
            // Toolbar, so the layout must use the appcompat widget for this cast to succeed.
            Toolbar headerLayout = (Toolbar) ViewFinder.findChildViewById(rootView, id);
            if (headerLayout == null)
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

            id = R.id.password;
            PasswordField password = (PasswordField) ViewFinder.findChildViewById(rootView, id);
            if (password == null)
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

            // coordinator is passed twice, first as the root and then as the coordinator field, so
            // both fields hold the same FrameLayout.
            return new FragmentAppLockBinding(
                    coordinator,
                    alert,
                    blink,
                    bottom,
                    coordinator,
                    dial,
                    dialBackground,
                    headerLayout,
                    knob,
                    lockCircle,
                    password,
                    passwordTextInputLayout,
                    top);
        }
        // Example: with alert found but blink absent, the break leaves id at R.id.blink, so the
        // message names blink's resource and no later view is looked up.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
