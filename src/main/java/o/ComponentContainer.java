/*
 * Wraps a DependencySource so that a component can fetch only the dependencies it declared, and
 * only in the form it declared them. The constructor sorts the component's DependencySpec list
 * into five immutable sets by injection kind and type. Each accessor checks its own set, throws
 * DependencyException when the class is absent, and otherwise delegates to the wrapped source. A
 * component that publishes events also gets EventPublisher as a direct dependency.
 */
package o;

import com.google.firebase.components.DependencyException;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

final class ComponentContainer extends BaseContainer {
   private final Set<Class<?>> allowedDependencies;
   private final Set<Class<?>> deferredDependencies;
   private final Set<Class<?>> directDependencies;
   private final Set<Class<?>> providerDependencies;
   private final Set<Class<?>> providerSetDependencies;
   private final Set<Class<?>> setDependencies;
   private final DependencySource container;

   ComponentContainer(ComponentSpec<?> component, DependencySource container) {
      Set direct = new HashSet();
      Set providers = new HashSet();
      Set deferred = new HashSet();
      Set sets = new HashSet();
      Set providerSets = new HashSet();

      // Sorting rule: injection 0 goes to sets when type is 2 and to direct otherwise. Injection 2
      // goes to deferred. Any other injection value goes to providerSets when type is 2 and to
      // providers otherwise. For example, injection 1 with type 2 lands in providerSets, while
      // injection 0 with type 1 lands in direct.
      for (DependencySpec dependency : component.dependencies) {
         boolean matches;
         if (dependency.injection == 0) {
            matches = true;
         } else {
            matches = false;
         }

         if (matches) {
            if (dependency.type == 2) {
               matches = true;
            } else {
               matches = false;
            }

            if (matches) {
               sets.add(dependency.dependencyClass);
               continue;
            }

            direct.add(dependency.dependencyClass);
         } else {
            if (dependency.injection == 2) {
               matches = true;
            } else {
               matches = false;
            }

            if (matches) {
               deferred.add(dependency.dependencyClass);
            } else if (dependency.type == 2) {
               providerSets.add(dependency.dependencyClass);
            } else {
               providers.add(dependency.dependencyClass);
            }
         }
      }

      // Adding EventPublisher to the direct set is what lets get accept a request for it.
      if (!component.publishedEvents.isEmpty()) {
         direct.add(EventPublisher.class);
      }

      this.directDependencies = Collections.unmodifiableSet(direct);
      this.providerDependencies = Collections.unmodifiableSet(providers);
      this.deferredDependencies = Collections.unmodifiableSet(deferred);
      this.setDependencies = Collections.unmodifiableSet(sets);
      this.providerSetDependencies = Collections.unmodifiableSet(providerSets);
      this.allowedDependencies = component.publishedEvents;
      this.container = container;
   }

   /**
    * Only classes in the direct set pass. The other four accessors follow the same
    * check-then-delegate pattern, each against its own set, and a class declared in one form is
    * rejected when requested in another.
    */
   @Override
   public final <T> T get(Class<T> dependency) {
      if (!this.directDependencies.contains(dependency)) {
         throw new DependencyException(String.format("Attempting to request an undeclared dependency %s.", dependency));
      } else {
         // The source is still queried for EventPublisher, but that value is dropped, and each
         // call returns a new DefaultComponent instead.
         Object value = this.container.get(dependency);
         return !dependency.equals(EventPublisher.class) ? (T) value : (T)new ComponentContainer.DefaultComponent();
      }
   }

   @Override
   public final <T> ValueProvider<T> getProvider(Class<T> dependency) {
      if (!this.providerDependencies.contains(dependency)) {
         throw new DependencyException(String.format("Attempting to request an undeclared dependency Provider<%s>.", dependency));
      } else {
         return this.container.getProvider(dependency);
      }
   }

   @Override
   public final <T> ValueProvider<Set<T>> setOfProvider(Class<T> dependency) {
      if (!this.providerSetDependencies.contains(dependency)) {
         throw new DependencyException(String.format("Attempting to request an undeclared dependency Provider<Set<%s>>.", dependency));
      } else {
         return this.container.setOfProvider(dependency);
      }
   }

   @Override
   public final <T> DeferredValue<T> getDeferred(Class<T> dependency) {
      if (!this.deferredDependencies.contains(dependency)) {
         throw new DependencyException(String.format("Attempting to request an undeclared dependency Deferred<%s>.", dependency));
      } else {
         return this.container.getDeferred(dependency);
      }
   }

   @Override
   public final <T> Set<T> setOf(Class<T> dependency) {
      if (!this.setDependencies.contains(dependency)) {
         throw new DependencyException(String.format("Attempting to request an undeclared dependency Set<%s>.", dependency));
      } else {
         return this.container.setOf(dependency);
      }
   }

   /**
    * Empty EventPublisher implementation handed out by get.
    */
   static final class DefaultComponent implements EventPublisher {
      public DefaultComponent() {}
   }
}
