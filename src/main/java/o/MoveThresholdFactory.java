/*
 * Builds a MoveThreshold on demand: each get() call reads the current context and config from the
 * two providers and constructs a new instance, so nothing is cached between calls and every caller
 * receives its own object.
 */
package o;

import android.content.Context;

public final class MoveThresholdFactory implements Bindings.Factory<MoveThreshold> {
    private final ValueProvider<Context> contextProvider;
    private final ValueProvider<Dependencies.Config> configProvider;

    public MoveThresholdFactory(ValueProvider<Context> contextProvider, ValueProvider<Dependencies.Config> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final MoveThreshold get() {
        Context context = this.contextProvider.get();
        Dependencies.Config config = this.configProvider.get();
        return new MoveThreshold(context, config);
    }
}
