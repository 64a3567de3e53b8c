package app;

import com.google.firebase.crashlytics.CrashlyticsRegistrar;

public final class RegistrarFactory implements ComponentFactory {
    private CrashlyticsRegistrar registrar;

    public RegistrarFactory(CrashlyticsRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public final Object create(DependencyContainer container) {
        return CrashlyticsRegistrar.write(container);
    }
}
