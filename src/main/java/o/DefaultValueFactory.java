/*
 * Stateless singleton factory whose create builds a Bindings.Binding for BoundType.class from the
 * BindingSource that the container returns.
 */
package o;

public final class DefaultValueFactory implements ComponentFactory {
    public static final DefaultValueFactory INSTANCE = new DefaultValueFactory();

    @Override
    public final Object create(ComponentContainer container) {
        return new Bindings.Binding(BoundType.class, container.get(BindingSource.class));
    }

    private DefaultValueFactory() {
    }
}
