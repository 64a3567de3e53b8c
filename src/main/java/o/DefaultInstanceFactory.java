/*
 * Stateless singleton factory whose create fetches RequiredComponent from the container, discards
 * the result, and returns a fresh ComponentHolder.DefaultInstance.
 */
package o;

public final class DefaultInstanceFactory implements InstanceFactory<ComponentHolder.DefaultInstance> {
    public static final DefaultInstanceFactory INSTANCE = new DefaultInstanceFactory();

    private DefaultInstanceFactory() {
    }

    @Override
    public ComponentHolder.DefaultInstance create(DependencyContainer shouldMuteMedia) {
        shouldMuteMedia.get(RequiredComponent.class);
        return new ComponentHolder.DefaultInstance();
    }
}
