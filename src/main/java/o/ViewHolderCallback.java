/*
 * Declares three no-argument hooks for hide, refresh and show events.
 */
package o;

public interface ViewHolderCallback {
    void onHide();

    void onRefresh();

    void onShow();
}
