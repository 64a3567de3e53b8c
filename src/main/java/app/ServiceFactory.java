/*
 * Creates a new ServiceModule.Component on every get() call. It supplies a context and two
 * ServiceDependency instances, fetching each from its provider at call time rather than at
 * construction.
 */
package app;

import android.content.Context;

public final class ServiceFactory implements DependencyInjection.InstanceFactory<ServiceModule.Component> {
  private final InstanceProvider<Context> contextProvider;
  private final InstanceProvider<ServiceDependency> firstProvider;
  private final InstanceProvider<ServiceDependency> secondProvider;

  public ServiceFactory(InstanceProvider<Context> pContextProvider, InstanceProvider<ServiceDependency> pFirstProvider, InstanceProvider<ServiceDependency> pSecondProvider) {
    this.contextProvider = pContextProvider;
    this.firstProvider = pFirstProvider;
    this.secondProvider = pSecondProvider;
  }

  @Override
  public final Object get() {
    // Providers are read in the order context, first, second.
    return new ServiceModule.Component(contextProvider.get(), firstProvider.get(), secondProvider.get());
  }
}
