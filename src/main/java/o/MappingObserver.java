package o;

public final class MappingObserver<X, Y> implements DataObserver<X> {
    final MediatorData mediator;
    final MappingFunction<X, Y> mapper;

    public MappingObserver(MediatorData mediator, MappingFunction<X, Y> mapper) {
        this.mediator = mediator;
        this.mapper = mapper;
    }

    @Override
    public void onChanged(X x) {
        // Every input is forwarded after mapping, with no check for repeats or null.
        mediator.setValue(mapper.apply(x));
    }
}
