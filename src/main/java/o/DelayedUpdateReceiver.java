/*
 * Throttles updates. markUpdateAsDone stamps the uptime, and shouldDelayUpdate is true until
 * DELAY_MILLIS have passed since then. issueUpdateDelay posts message 0 on a handler created on
 * first use, timed for the end of that interval.
 */
package o;

import android.os.Handler;
import android.os.SystemClock;

import com.prirero.android.appreload.BaseAppReloadReceiver;

public abstract class DelayedUpdateReceiver extends BaseAppReloadReceiver implements DelayedUpdateListener {
    private Handler delayHandler;
    private long lastUpdateTime;

    public void issueUpdateDelay() {
        // Posts nothing while a message 0 is pending, so repeated calls queue a single delayed
        // update.
        if (!getDelayHandler().hasMessages(0)) {
            getDelayHandler().sendEmptyMessageDelayed(0, getDelayFromNow());
        }
    }

    protected boolean shouldDelayUpdate() {
        return SystemClock.uptimeMillis() <= getEndOfDelayInterval();
    }

    protected void markUpdateAsDone() {
        this.lastUpdateTime = SystemClock.uptimeMillis();
    }

    private long getDelayFromNow() {
        long uptimeMillis = SystemClock.uptimeMillis();
        // Clamped at zero: if the interval ends at 5000 and uptime is 3000 the delay is 2000, and
        // at uptime 6000 it is 0.
        return Math.max(getEndOfDelayInterval(), uptimeMillis) - uptimeMillis;
    }

    private long getEndOfDelayInterval() {
        return this.lastUpdateTime + UpdateDelayHandler.DELAY_MILLIS;
    }

    private Handler getDelayHandler() {
        if (this.delayHandler == null) {
            this.delayHandler = new UpdateDelayHandler(this);
        }
        return this.delayHandler;
    }
}
