/*
 * Runs startup components once per process. initializeFromMetadata finds classes whose metadata
 * value matches the startup marker string and that implement Initializer, then initializes each.
 * initialize builds an instance through its no-argument constructor and initializes its
 * dependencies first by recursion. It then calls create with the application context and caches
 * the result in initialized, so later requests get the cached value. A shared set of classes under
 * construction detects dependency cycles, and failures while building a component are wrapped in
 * StartupException.
 */
package startup;

import ai.ralrevia.app.R;
import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AppInitializer {

    public final Context appContext;

    public final HashMap initialized;

    public final HashSet discovered;

    public static volatile AppInitializer instance;

    public static final Object lock = new Object();

    /**
     * Double-checked locking: the volatile field lets callers skip the lock once set, and the
     * recheck inside stops two threads creating separate instances. Only the first caller's
     * context is used.
     */
    public static AppInitializer getInstance(Context context) {
        if (AppInitializer.instance == null) {
            synchronized(AppInitializer.lock) {
                if (AppInitializer.instance == null) {
                    AppInitializer.instance = new AppInitializer(context);
                }
            }
        }

        return AppInitializer.instance;
    }

    public AppInitializer(Context context) {
        // Keeps the application context rather than the caller's, so the singleton does not hold a
        // shorter-lived context.
        this.appContext = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    @SuppressWarnings("unchecked")
    public final void initializeFromMetadata(Bundle metadata) {
        // metadata entries whose value equals this string name initializer classes
        String markerValue = this.appContext.getString(R.string.androidx_startup);
        // A null bundle discovers and initializes nothing.
        if (metadata != null) {
            try {
                HashSet dependencyStack = new HashSet();
                for (String key : metadata.keySet()) {
                    // getString with a null default returns null for missing or non-string values,
                    // which never equal the marker, so those keys are skipped.
                    if (markerValue.equals(metadata.getString(key, null))) {
                        Class component = Class.forName(key);
                        // Named classes that do not implement Initializer are skipped without
                        // error.
                        if (Initializer.class.isAssignableFrom(component)) {
                            this.discovered.add(component);
                        }
                    }
                }
                // Set order is unspecified but harmless: each component initializes its own
                // dependencies before itself, and the cache stops repeats.
                for (Class component : (HashSet<Class>) this.discovered) {
                    initialize(component, dependencyStack);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public final Object initialize(Class component, HashSet dependencyStack) {
        boolean tracingEnabled = androidx.tracing.Trace.isEnabled();
        try {
            if (tracingEnabled) {
                androidx.tracing.Trace.beginSection(component.getSimpleName());
            }
            // Example: A lists B and B lists A. initialize(A) adds A, recursion into B adds B, and
            // B's recursion finds A still in the set and throws; B's catch then wraps that as
            // StartupException.
            if (dependencyStack.contains(component)) {
                throw new IllegalStateException("Cannot initialize " + component.getName() + ". Cycle detected.");
            }
            Object result;
            if (!this.initialized.containsKey(component)) {
                dependencyStack.add(component);
                try {
                    // Requires a no-argument constructor; a missing or failing one is caught below
                    // and rethrown as StartupException.
                    Initializer<?> initializer = (Initializer<?>) component.getDeclaredConstructor().newInstance();
                    List<Class<? extends Initializer<?>>> dependencies = initializer.getDependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> dependency : dependencies) {
                            // Already-built dependencies are skipped, so a shared dependency is
                            // created only once.
                            if (!this.initialized.containsKey(dependency)) {
                                initialize(dependency, dependencyStack);
                            }
                        }
                    }
                    result = initializer.create(this.appContext);
                    // Removed only after create succeeds, so the set holds just the chain
                    // currently under construction.
                    dependencyStack.remove(component);
                    this.initialized.put(component, result);
                } catch (Throwable exception) {
                    throw new StartupException(exception);
                }
            } else {
                result = this.initialized.get(component);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
