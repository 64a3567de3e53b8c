/*
 * Shows an alert dialog whose title, message and buttons come from the function parameters. Title
 * and message pass through the template renderer with empty values. When the app lock is
 * configured and not yet dismissed, the dialog is marked beforeStart and shown only when the lock
 * manager calls its listener; otherwise it is shown at once in the fragment's child fragment
 * manager.
 */
package com.prirero.android.functions;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.prirero.android.fragments.AlertDialogFragment;
import com.prirero.android.utils.RenderValues;

import java.util.List;
import java.util.Map;

import common.AppLockManager;
import common.TemplateRenderer;

class AlertFunction extends PrireRoFunction {

    private AppLockManager appLockManager = AppLockManager.getInstance();
    /**
     * Holds the dialog built in execute so the deferred lock listener can show the same instance
     * later.
     */
    private AlertDialogFragment alertDialogFragment;

    @Override
    public void execute(Fragment fragment) {

        Map<String, Object> parameters = getParameters();
        if (parameters != null) {
            List buttons = (List) parameters.get("buttons");
            String title = TemplateRenderer.render((String) parameters.get("title"), new RenderValues());
            String message = TemplateRenderer.render((String) parameters.get("message"), new RenderValues());

            // Rendering runs before this check, but an empty parameter map creates and shows no
            // dialog.
            if (!parameters.isEmpty()) {
                alertDialogFragment = new AlertDialogFragment();
                alertDialogFragment.setButtons(buttons);
                alertDialogFragment.setTitle(title);
                alertDialogFragment.setMessage(message);
                // This value may be overridden to true by the lock check that follows.
                alertDialogFragment.setBeforeStart(getUri().beforeStart);
                alertDialogFragment.setParentNavFragment(fragment);
                showAlertAfterSetLockHasBeenDismissedIfNecessary(fragment.getChildFragmentManager());
            }
        }
    }

    private void showAlertAfterSetLockHasBeenDismissedIfNecessary(final FragmentManager fragmentManager) {
        if (appLockManager.hasProperties() && !AppLockManager.isLockDismissed()) {
            alertDialogFragment.setBeforeStart(true);

            // The listener captures the fragment manager passed in here, so the dialog is shown in
            // that manager once the lock is dismissed.
            appLockManager.setListener(() -> {
                showAlertDialogFragment(fragmentManager);
            });
        } else {
            showAlertDialogFragment(fragmentManager);
        }
    }

    private void showAlertDialogFragment(FragmentManager fragmentManager) {
        alertDialogFragment.show(fragmentManager, "alert_dialog");
    }
}
