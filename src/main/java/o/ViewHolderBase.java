/*
 * Base for view holders that lazily create up to two component holders through subclass factories.
 * Each of the four lifecycle methods first creates any holder that is still null, always handling
 * the first holder before the second. prepareHolders and startHolders then call prepare or start
 * on each non-null holder. releaseHolders and stopHolders stop after that creation step.
 */
package o;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class ViewHolderBase {
    private ComponentHolder firstHolder;
    public DialogController dialogPreference;
    private ComponentHolder secondHolder;

    public abstract View createView(ViewGroup viewGroup);

    protected abstract ComponentHolder createFirstHolder();

    protected abstract ComponentHolder createSecondHolder();

    public abstract View getPrimaryView();

    public abstract int getLayoutId();

    public abstract TextView getTitleView();

    public final void prepareHolders() {
        // A factory may return null. The holder is then skipped in this call, and the factory is
        // asked again on the next lifecycle call.
        if (this.firstHolder == null) {
            this.firstHolder = createFirstHolder();
        }
        ComponentHolder holder = this.firstHolder;
        if (holder != null) {
            if (holder == null) {
                this.firstHolder = createFirstHolder();
            }
            this.firstHolder.prepare();
        }
        // The second holder is created only after the first has been prepared, so any side effects
        // of the first holder's prepare come before createSecondHolder runs.
        if (this.secondHolder == null) {
            this.secondHolder = createSecondHolder();
        }
        ComponentHolder holder2 = this.secondHolder;
        if (holder2 != null) {
            if (holder2 == null) {
                this.secondHolder = createSecondHolder();
            }
            this.secondHolder.prepare();
        }
    }

    /**
     * Uses the same lazy creation as prepareHolders, so calling this first creates holders and
     * starts them without ever preparing them.
     */
    public final void startHolders() {
        if (this.firstHolder == null) {
            this.firstHolder = createFirstHolder();
        }
        ComponentHolder holder = this.firstHolder;
        if (holder != null) {
            if (holder == null) {
                this.firstHolder = createFirstHolder();
            }
            this.firstHolder.start();
        }
        if (this.secondHolder == null) {
            this.secondHolder = createSecondHolder();
        }
        ComponentHolder holder2 = this.secondHolder;
        if (holder2 != null) {
            if (holder2 == null) {
                this.secondHolder = createSecondHolder();
            }
            this.secondHolder.start();
        }
    }

    /**
     * Only makes sure both holders exist; no method of either holder is called here.
     */
    public final void releaseHolders() {
        if (this.firstHolder == null) {
            this.firstHolder = createFirstHolder();
        }
        ComponentHolder holder = this.firstHolder;
        if (holder != null && holder == null) {
            this.firstHolder = createFirstHolder();
        }
        if (this.secondHolder == null) {
            this.secondHolder = createSecondHolder();
        }
        ComponentHolder holder2 = this.secondHolder;
        if (holder2 != null && holder2 == null) {
            this.secondHolder = createSecondHolder();
        }
    }

    /**
     * Same as releaseHolders: missing holders are created, and no method of either holder is
     * called.
     */
    public final void stopHolders() {
        if (this.firstHolder == null) {
            this.firstHolder = createFirstHolder();
        }
        ComponentHolder holder = this.firstHolder;
        if (holder != null && holder == null) {
            this.firstHolder = createFirstHolder();
        }
        if (this.secondHolder == null) {
            this.secondHolder = createSecondHolder();
        }
        ComponentHolder holder2 = this.secondHolder;
        if (holder2 != null && holder2 == null) {
            this.secondHolder = createSecondHolder();
        }
    }
}
