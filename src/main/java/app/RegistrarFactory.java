package app;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;

public final class RegistrarFactory implements ComponentFactory {
    private CrashlyticsRegistrar registrar;

    public RegistrarFactory(CrashlyticsRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public final Object create(ComponentContainer container) {
        return CrashlyticsRegistrar.write(container);
    }
}
