/*
 * Lazily creates one process-wide holder of four components, each built from the application
 * context and the same ConfigProvider.
 */
package o;

import android.content.Context;

public class ServiceLocator {
    private static ServiceLocator instance;
    public StopComponent stop;
    public StartComponent start;
    public StateSaver saveInstanceState;
    public ContextHelper contextHelper;

    public static ServiceLocator getInstance(Context context, ConfigProvider configProvider) {
        ServiceLocator result;
        // Locking on the class makes concurrent first calls build only one instance; later calls
        // return it and ignore their arguments.
        synchronized (ServiceLocator.class) {
            if (instance == null) {
                instance = new ServiceLocator(context, configProvider);
            }
            result = instance;
        }
        return result;
    }

    private ServiceLocator(Context context, ConfigProvider configProvider) {
        // The application context is used so the long-lived instance does not keep a shorter-lived
        // context such as an Activity.
        Context applicationContext = context.getApplicationContext();
        this.stop = new StopComponent(applicationContext, configProvider);
        this.start = new StartComponent(applicationContext, configProvider);
        this.saveInstanceState = new StateSaver(applicationContext, configProvider);
        this.contextHelper = new ContextHelper(applicationContext, configProvider);
    }
}
