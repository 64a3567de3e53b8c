/*
 * Supplies a ResourceProvider whose resource id is one fixed constant for every context.
 */
package app;

import android.content.Context;

public final class FixedResourceProvider extends ResourceProvider {
    public FixedResourceProvider(Context context) {
        super(context);
    }

    @Override
    public final int getResourceId() {
        return 2131165327;
    }
}
