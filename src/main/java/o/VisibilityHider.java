/*
 * Runnable that hides the holder's view by setting its visibility to 8, which is View.GONE.
 */
package o;

public final class VisibilityHider implements Runnable {
    private ViewHost holder;

    public VisibilityHider(ViewHost holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.holder.getView().setVisibility(8);
    }
}
