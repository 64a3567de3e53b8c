/*
 * Forwards observed values into a MediatorLiveData, skipping any value equal to the mediator's
 * current one. The first value is always forwarded. For example, null arriving while the mediator
 * holds "a" is forwarded, but a second "a" is not.
 */
package o;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class DistinctValueObserver<T> implements Observer<T> {
    final MediatorLiveData mediator;
    private boolean first;

    public DistinctValueObserver(MediatorLiveData mediator) {
        this.mediator = mediator;
        this.first = true;
    }

    @Override
    public void onChanged(T s) {
        Object value = mediator.getValue();
        if (first || value == null && s != null || value != null && !value.equals(s)) {
            first = false;
            mediator.setValue(s);
        }
    }
}
