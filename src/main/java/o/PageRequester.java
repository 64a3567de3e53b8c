/*
 * A page is requested with a listener, which is told either of cancellation or of the ready
 * PageRequest.
 */
package o;

public interface PageRequester {
    void request(Listener listener);

    interface Listener {
        void onCancelled();

        void onNewPageReady(PageRequest pageRequest);
    }
}
