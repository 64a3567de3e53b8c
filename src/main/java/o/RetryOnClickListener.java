/*
 * Click listener that makes its target retry, with an optional check before each retry.
 */
package o;

import android.view.View;

public final class RetryOnClickListener implements View.OnClickListener {
    private final RetryTarget target;

    @Override
    public final void onClick(View view) {
        // If checkBeforeRetry is false, every click retries; otherwise a click retries only while
        // isHandled() returns false.
        if (this.target.checkBeforeRetry ? !this.target.isHandled() : true) {
            this.target.retry(true);
        }
    }

    public RetryOnClickListener(RetryTarget target) {
        this.target = target;
    }
}
