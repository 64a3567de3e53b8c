package o;

public final class ConstantFactory implements ObjectFactory {
    private Object value;

    public ConstantFactory(Object obj) {
        this.value = obj;
    }

    /**
     * Returns the same object on every call, whatever the context.
     */
    @Override // o.ObjectFactory
    public final Object create(FactoryContext context) {
        return this.value;
    }
}
