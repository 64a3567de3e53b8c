/*
 * Runs startup initializers once each and caches what they create, keyed by initializer class.
 * discoverAndInitialize reads class names from a metadata bundle, records the matching Initializer
 * classes in discovered and runs each through doInitialize. doInitialize first runs every
 * dependency not yet created, then calls create with the application context. initializeComponent
 * returns the cached result for one class, or creates it on demand under the same LOCK.
 */
package o;

import androidx.startup.Initializer;
import android.os.Trace;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ComponentInitializer {

    /** Returns the singleton instance of ComponentInitializer.
     *
     * @param context the application context to initialize the initializer
     */
    public static ComponentInitializer getInstance(Context context) {
        // Double-checked locking: the volatile field lets the unlocked first read see a fully
        // built instance, and the second check stops two threads that both saw null from each
        // creating one.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ComponentInitializer(context);
                }
            }
        }
        return instance;
    }

    private static volatile ComponentInitializer instance;

    /**
     * Results of create keyed by initializer class; a class is present only after its create
     * returned, and a stored null still counts as done for containsKey.
     */
    final Map<Class<?>, Object> initialized;

    final Context appContext;

    public final Set<Class<? extends Initializer<?>>> discovered;

    private ComponentInitializer(Context context) {
        // The singleton keeps the application context rather than the caller's context, so an
        // activity passed in is not held for the life of the process.
        appContext = context.getApplicationContext();
        discovered = new HashSet<>();
        initialized = new HashMap<>();
    }

    public <T> T initializeComponent(Class<? extends Initializer<?>> componentClass) {
        synchronized (LOCK) {
            Object component = initialized.get(componentClass);
            if (component == null) {
                component = doInitialize(componentClass, new HashSet<>());
            }

            //noinspection unchecked
            return (T) component;
        }
    }

    /**
     * Initializes the component.
     *
     * @param component the component to initialize, must have a default constructor.
     * @param initializing currently initializing components in the current call stack.
     * @param <T> the component.
     * @return the component initialized
     */
    private <T> T doInitialize(Class<? extends Initializer<?>> component,
                               Set<Class<?>> initializing) {
        boolean tracing = Trace.isEnabled();
        try {
            if (tracing) {
                String section = component.getSimpleName();
                if (Build.VERSION.SDK_INT >= 18) {
                    Trace.beginSection(section);
                }
            }
            // Example: A depends on B and B depends on A. doInitialize(A) adds A and recurses to
            // B, which recurses to A and finds it here. The IllegalStateException is then wrapped
            // in StartupException by the catch in B's call, and wrapped again in A's.
            if (initializing.contains(component)) {
                throw new IllegalStateException(
                        String.format("Cannot initialize %s. Cycle detected.", component.getName())
                );
            }

            Object result;
            if (!initialized.containsKey(component)) {
                initializing.add(component);
                try {
                    Initializer<?> instance = component.getDeclaredConstructor().newInstance();

                    List<Class<? extends Initializer<?>>> dependencies = instance.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> dependency : dependencies) {
                            // Dependencies created earlier, by another component or an earlier
                            // call, are skipped so each create runs once.
                            if (!initialized.containsKey(dependency)) {
                                doInitialize(dependency, initializing);
                            }
                        }
                    }
                    result = instance.create(appContext);
                    initializing.remove(component);
                    initialized.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                result = initialized.get(component);
            }

            return (T) result;
        } finally {
            if (Build.VERSION.SDK_INT >= 18) {
                Trace.endSection();
            }
        }
    }

    final void discoverAndInitialize(Bundle metadata) {
        if (metadata != null) {
            try {
                Class<Initializer> expectedType = Initializer.class;
                String startup = "androidx.startup";
                // shared by all components so that cycles across them are detected
                Set<Class<?>> initializing = new HashSet<>();
                for (String key : metadata.keySet()) {
                    String value = metadata.getString(key, null);
                    // The entry's key is the class name. Only entries whose value is exactly
                    // "androidx.startup" are loaded, and classes that are not Initializer are
                    // skipped.
                    if (startup.equals(value)) {
                        //noinspection unchecked
                        Class<? extends Initializer<?>> component =
                                (Class<? extends Initializer<?>>) Class.forName(key);
                        // A named class that is not an Initializer is left out of discovered and
                        // never run; a class that cannot be found ends the whole pass with
                        // StartupException.
                        if (expectedType.isAssignableFrom(component)) {
                            discovered.add(component);
                        }
                    }
                }
                // The HashSet gives no set order; ordering between components comes only from
                // their declared dependencies, which the recursion resolves first.
                for (Class<? extends Initializer<?>> component : discovered) {
                    doInitialize(component, initializing);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    private static final Object LOCK = new Object();
}
