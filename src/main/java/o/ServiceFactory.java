/*
 * Builds a ServiceModule.Service each time get is called, taking one instance from each of seven
 * providers and passing them in the order context, client, settings, store, executor, scheduler,
 * monitor. The factory holds the providers rather than their values, so every get asks each
 * provider again, and whether the Service receives shared or fresh dependencies rests on those
 * providers.
 */
package o;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory implements Factories.InstanceFactory<ServiceModule.Service> {
   private final InstanceProvider<ServiceMonitor> monitorProvider;
   private final InstanceProvider<ServiceClient> clientProvider;
   private final InstanceProvider<ServiceScheduler> schedulerProvider;
   private final InstanceProvider<ServiceStore> storeProvider;
   private final InstanceProvider<ServiceSettings> settingsProvider;
   private final InstanceProvider<Executor> executorProvider;
   private final InstanceProvider<Context> contextProvider;

   /**
    * Parameters follow the Service constructor's argument order used in get, not the order the
    * fields are declared in.
    */
   public ServiceFactory(InstanceProvider<Context> contextProvider, InstanceProvider<ServiceClient> clientProvider, InstanceProvider<ServiceSettings> settingsProvider, InstanceProvider<ServiceStore> storeProvider, InstanceProvider<Executor> executorProvider, InstanceProvider<ServiceScheduler> schedulerProvider, InstanceProvider<ServiceMonitor> monitorProvider) {
      this.contextProvider = contextProvider;
      this.clientProvider = clientProvider;
      this.settingsProvider = settingsProvider;
      this.storeProvider = storeProvider;
      this.executorProvider = executorProvider;
      this.schedulerProvider = schedulerProvider;
      this.monitorProvider = monitorProvider;
   }

   @Override
   public final Object get() {
      Context context = this.contextProvider.get();
      return new ServiceModule.Service(context, this.clientProvider.get(), this.settingsProvider.get(), this.storeProvider.get(), this.executorProvider.get(), this.schedulerProvider.get(), this.monitorProvider.get());
   }
}
