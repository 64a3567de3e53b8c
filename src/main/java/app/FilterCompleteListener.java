/*
 * Passes the end of an android.widget.Filter run to FilterCallbacks.notifyFiltered with the stored
 * source and ignores the result count.
 */
package app;

import android.widget.Filter;

public final class FilterCompleteListener implements Filter.FilterListener {
    private TelemetryErrorSourceLambda source;

    public FilterCompleteListener(TelemetryErrorSourceLambda telemetryErrorSourceLambda) {
        this.source = telemetryErrorSourceLambda;
    }

    @Override
    public final void onFilterComplete(int count) {
        FilterCallbacks.notifyFiltered(this.source);
    }
}
