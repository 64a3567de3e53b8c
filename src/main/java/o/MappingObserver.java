/*
 * Sets the mediator to the mapper's result for every observed value. It does no equality check, so
 * repeated inputs still trigger setValue.
 */
package o;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class MappingObserver<X, Y> implements Observer<X> {
    final MediatorLiveData mediator;
    final Function<X, Y> mapper;

    public MappingObserver(MediatorLiveData mediator, Function<X, Y> mapper) {
        this.mediator = mediator;
        this.mapper = mapper;
    }

    @Override
    public void onChanged(X x) {
        mediator.setValue(mapper.apply(x));
    }
}
