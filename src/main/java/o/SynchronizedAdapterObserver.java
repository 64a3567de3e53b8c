package o;

/**
 * Forwards row lists to the holder's observer while holding the holder's lock.
 */
public final class SynchronizedAdapterObserver implements RowListObserver {
    private ObserverHolder holder;

    public SynchronizedAdapterObserver(ObserverHolder delegateAdapter) {
        this.holder = delegateAdapter;
    }

    @Override
    public final void onRowList(RowModelList rowModelList) {
        ObserverHolder delegate = this.holder;
        synchronized (delegate) {
            // deferring observers also get the list recorded in the holder
            if (delegate.observer instanceof DeferringObserver) {
                delegate.pendingLists.add(rowModelList);
            }
            delegate.observer.onRowList(rowModelList);
        }
    }
}
