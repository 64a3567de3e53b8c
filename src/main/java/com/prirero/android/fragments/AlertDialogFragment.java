/*
 * Shows an alert dialog whose title, message and up to three buttons are set through setters
 * before the dialog is created, because onCreateDialog reads those fields. Each button is a map
 * whose "title" becomes the label and whose "target" describes a function. ButtonClickListener
 * builds that function with FunctionFactory and runs it on the parent nav fragment if one was set,
 * or else on this dialog. Subclasses can react to each button through the three empty click hooks.
 * Without a button list, one dismiss-only button is shown.
 */
package com.prirero.android.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.prirero.android.functions.PrireRoFunction;
import com.prirero.android.utils.RenderValues;

import java.util.List;
import java.util.Map;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import o.FunctionFactory;
import common.TranslationHelper;
import common.Logger;
import common.TemplateRenderer;

/**
 * {@link DialogFragment} meant to handle alert dialogs.
 * Can also handle a single "dismiss" button.
 */

public class AlertDialogFragment extends DialogFragment {

    protected static final String TAG = AlertDialogFragment.class.getSimpleName();

    protected String mTitle;

    protected String mMessage;

    protected String mSingleButtonText;

    /**
     * Entry 0 becomes the negative button, entry 1 the neutral and entry 2 the positive one. Any
     * further entries are ignored.
     */
    protected List<Map<String,Object>> mButtons;

    /**
     * Passed to FunctionFactory.fromTemplate when a string target is built. When true, the dialog
     * is also made non-cancelable.
     */
    protected boolean mBeforeStart;

    /**
     * Values used to render string button targets. Button titles are rendered against a separate,
     * newly created RenderValues.
     */
    protected RenderValues mMappings = new RenderValues();

    private Fragment parentNavFragment;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        ButtonClickListener listener = new ButtonClickListener();
        RenderValues mValues = new RenderValues();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        if (!TextUtils.isEmpty(mTitle))
            builder.setTitle(mTitle);

        if (!TextUtils.isEmpty(mMessage))
            builder.setMessage(mMessage);

        if (mButtons != null) {
            try {
                // If an entry throws while it is read or rendered, the error is logged and the
                // dialog keeps the buttons added before it.
                if (mButtons.size() > 0) {
                    Object title = mButtons.get(0).get("title");
                    builder.setNegativeButton(TemplateRenderer.render(title == null ? "" : title.toString(), mValues), listener);
                }
                if (mButtons.size() > 1) {
                    Object title = mButtons.get(1).get("title");
                    builder.setNeutralButton(TemplateRenderer.render(title == null ? "" : title.toString(), mValues), listener);
                }
                if (mButtons.size() > 2) {
                    Object title = mButtons.get(2).get("title");
                    builder.setPositiveButton(TemplateRenderer.render(title == null ? "" : title.toString(), mValues), listener);
                }
            } catch (Exception e) {
                Logger.logError(TAG, "Unable to add buttons to dialog", e);
            }
        }
        else {
            // These buttons only dismiss the dialog. They do not use ButtonClickListener, which
            // reads mButtons.
            if (mSingleButtonText != null)
                builder.setNeutralButton(mSingleButtonText, (dialog, id) -> dialog.dismiss());
            else
                builder.setNegativeButton(TranslationHelper.getInstance().get("general.dismiss"), (dialog, id) -> dialog.dismiss());
        }

        return builder.create();
    }

    final class ButtonClickListener implements DialogInterface.OnClickListener {

        @Override
        @SuppressWarnings({"WeakerAccess", "RedundantSuppression"})
        public final void onClick(DialogInterface dialog, int id) {
            // The matching subclass hook runs first, then the button's target function.
            Map<String,Object> clicked = null;
            // the neutral button maps to the second entry, the positive one to the third
            switch (id) {
                case DialogInterface.BUTTON_NEUTRAL:
                    onNeutralButtonClick(dialog);
                    clicked = mButtons.get(1);
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    onPositiveButtonClick(dialog);
                    clicked = mButtons.get(2);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    onNegativeButtonClick(dialog);
                    clicked = mButtons.get(0);
                    break;
            }
            if (clicked != null) {
                try {
                    Object target = clicked.get("target");
                    PrireRoFunction function;
                    // A map target is built directly. Any other value is turned into a string,
                    // rendered with mMappings and built as a template, with null becoming "".
                    if (target instanceof Map)
                        function = FunctionFactory.fromMap((Map) target).build();
                    else
                        function = FunctionFactory.fromTemplate(TemplateRenderer.render(target == null ? "" : target.toString(), mMappings), mBeforeStart).build();
                    function.execute(parentNavFragment != null ? parentNavFragment : AlertDialogFragment.this);

                    // A local broadcast tells other listeners that a before-start function without
                    // UI has run.
                    if (function.isBeforeStartFunctionWithoutUi()) {
                        Intent i = new Intent("before_start_executed");
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(i);
                    }

                } catch (Exception e) {
                    Logger.logError(TAG, "Unable to execute button template!", e);
                }
            }
            // Runs after both success and a logged failure, so a click always closes the dialog.
            dialog.dismiss();
        }
    }

    protected void onPositiveButtonClick(DialogInterface dialog) {
    }

    protected void onNeutralButtonClick(DialogInterface dialog) {
    }

    protected void onNegativeButtonClick(DialogInterface dialog) {
    }

    @Override
    public void onDestroyView() {
        // For a retained instance, clearing the dismiss message keeps the dialog from being
        // dismissed when its view is torn down, such as on a configuration change.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    public void setButtons(List<Map<String, Object>> buttons) {
        mButtons = buttons;
    }

    public void setBeforeStart(boolean beforeStart) {
        mBeforeStart = beforeStart;
        // Passing false later does not make the dialog cancelable again.
        if (mBeforeStart)
            setCancelable(false);
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setSingleButton(String singleButton) {
        mSingleButtonText = singleButton;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setParentNavFragment(Fragment fragment) {
        parentNavFragment = fragment;
    }

    public Fragment getParentNavFragment() {
        return parentNavFragment;
    }
}
