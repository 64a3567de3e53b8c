package o;

import android.view.View;

public final class LoadingTimerClickListener implements View.OnClickListener {
    private LoadingHelper helper;

    public LoadingTimerClickListener(LoadingHelper loadingHelper) {
        this.helper = loadingHelper;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every click goes to the helper, whatever view was clicked.
        LoadingHelper.onLoadingClick(this.helper);
    }
}
