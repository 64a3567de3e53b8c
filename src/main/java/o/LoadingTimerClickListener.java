/*
 * Handles a click by calling the static LoadingViewController.onLoadingClick with the controller
 * given at construction; the clicked view is not passed on.
 */
package o;

import android.view.View;

import app.LoadingViewController;

public final class LoadingTimerClickListener implements View.OnClickListener {
    private LoadingViewController helper;

    public LoadingTimerClickListener(LoadingViewController loadingHelper) {
        this.helper = loadingHelper;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoadingViewController.onLoadingClick(this.helper);
    }
}
