/*
 * Keeps a mediator fed from whichever LiveData the mapper returns for the latest input. When the
 * mapped LiveData changes, the old source is detached and the new one attached. Each value from
 * the new source is then copied into the mediator.
 */
package o;

import androidx.lifecycle.LiveData;

public final class LiveDataObserver<S, T> implements DataObserver<S> {
    final MappingFunction<S, LiveData<T>> mapper;
    final MediatorData mediator;

    public LiveDataObserver(MappingFunction<S, LiveData<T>> mapper, MediatorData mediator) {
        this.mapper = mapper;
        this.mediator = mediator;
    }

    private LiveData<T> current;


    @Override
    public void onChanged(S s) {
        LiveData<T> newLiveData = mapper.apply(s);
        LiveData<T> previous = current;
        // The check is by identity, so returning the same LiveData instance keeps the existing
        // subscription and avoids re-adding it.
        if (previous == newLiveData) {
            return;
        }
        if (previous != null) {
            // The source is removed from the mediator's map and its observer is detached by hand,
            // so the old LiveData stops pushing values.
            MediatorData.Source<?> source = mediator.sources.remove(previous);
            if (source != null) {
                source.liveData.removeObserver(source);
            }
        }
        current = newLiveData;
        // A null mapping leaves the mediator with no source, so its last value stays unchanged.
        if (current != null) {
            mediator.addSource(current, new DataObserver<T>() {
                @Override
                public void onChanged(T s) {
                    LiveDataObserver.this.mediator.setValue(s);
                }
            });
        }
    }
}
