/*
 * Defers creation until get: every call wraps the stored holder and input in a new CreationRequest
 * and returns what the holder's creator makes from it.
 */
package o;

public final class DeferredSupplier implements InstanceProvider {
    private FactoryHolder holder;
    private FactoryInput factory;

    public DeferredSupplier(FactoryInput factoryInput, FactoryHolder holder) {
        factory = factoryInput;
        this.holder = holder;
    }

    @Override
    public final Object get() {
        FactoryInput factoryInput = factory;
        FactoryHolder factoryHolder = holder;
        return factoryHolder.creator.create(new CreationRequest(factoryHolder, factoryInput));
    }
}
