/*
 * Creates a new ScrollHelper on each get call from three providers, read in order: context, name,
 * then integer.
 */
package o;

import android.content.Context;

public final class ScrollHelperFactory implements Providers.Factory<ScrollHelper> {
    private final Provider<Context> contextProvider;
    private final Provider<String> nameProvider;
    private final Provider<Integer> intProvider;

    public ScrollHelperFactory(Provider<Context> contextProvider, Provider<String> nameProvider, Provider<Integer> intProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
        this.intProvider = intProvider;
    }

    /**
     * Nothing is cached; every call queries all three providers again.
     */
    public final Object get() {
        Context context = this.contextProvider.get();
        String stopName = this.nameProvider.get();
        // The integer is unboxed, so a null from intProvider throws NullPointerException here.
        int pattern = this.intProvider.get().intValue();
        return new ScrollHelper(context, stopName, pattern);
    }
}
