/*
 * A reload intent either issues a delay, when shouldDelayUpdate says so, or reloads at once and
 * marks the update done. onDelayFinished performs the same reload-then-mark sequence.
 */
package o;

import android.content.Intent;

public abstract class ReloadHandler extends DelayedUpdateHandler {

    @Override
    public void handleReloadIntent(Intent intent) {
        if (this.shouldDelayUpdate()) {
            this.issueUpdateDelay();
        } else {
            this.onReloadTriggered();
            this.markUpdateAsDone();
        }
    }

    @Override
    public void onDelayFinished() {
        this.onReloadTriggered();
        this.markUpdateAsDone();
    }

    protected abstract void onReloadTriggered();
}
