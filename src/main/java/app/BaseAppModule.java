package app;

import android.content.Context;

public abstract class BaseAppModule extends LibraryModule implements OptionsApplier {
    @Override
    public void applyOptions(Context context, ModuleBuilder builder) {
    }

    public boolean isManifestParsingEnabled() {
        return true;
    }
}
