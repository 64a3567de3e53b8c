/*
 * Creates a new Repository on each get() call by asking each of five providers for a value and
 * passing them in constructor-argument order.
 */
package app;

public final class RepositoryFactory implements Injection.Factory<Repository> {
    /**
     * Both sources have the same type, so only their argument position separates primary from
     * secondary, and swapping them would still compile.
     */
    private final Provider<DataSource> primarySourceProvider;
    private final Provider<DataSource> secondarySourceProvider;
    private final Provider<EventDispatcher> dispatcherProvider;
    private final Provider<Configuration.Options> optionsProvider;
    private final Provider<SessionStore> sessionStoreProvider;

    public RepositoryFactory(Provider<DataSource> primarySourceProvider, Provider<DataSource> secondarySourceProvider, Provider<EventDispatcher> dispatcherProvider, Provider<Configuration.Options> optionsProvider, Provider<SessionStore> sessionStoreProvider) {
        this.primarySourceProvider = primarySourceProvider;
        this.secondarySourceProvider = secondarySourceProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.optionsProvider = optionsProvider;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    @Override
    public final Object get() {
        // Providers are called here rather than in the constructor, so no dependency is requested
        // until a repository is needed, and nothing is cached between calls.
        return new Repository(this.primarySourceProvider.get(), this.secondarySourceProvider.get(), this.dispatcherProvider.get(), this.optionsProvider.get(), this.sessionStoreProvider.get());
    }
}
