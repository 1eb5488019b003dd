package app.di;

import ai.ralrevia.app.ViraApp;

import android.app.Application;
import android.os.SystemClock;

import io.sentry.android.core.A_2;

import managers.ApplicationComponentManager;

import generated.GeneratedComponentManager;

/**
 * Base application that owns the application-wide dependency component and
 * injects {@link ai.ralrevia.app.ViraApp} once, at the start of {@link #onCreate()}.
 */
public abstract class BaseViraApplication extends Application
        implements GeneratedComponentManager {

    /**
     * Component creation is deferred to ApplicationComponentManager; generatedComponent() obtains
     * it from there.
     */
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new Object() {
                    }
            );

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        io.sentry.android.core.performance.b_2 instance = io.sentry.android.core.performance.b_2.h;
        long applicationStartTimestamp = SystemClock.uptimeMillis();

        // Mark when application creation started, unless it was marked already.
        io.sentry.android.core.performance.c_2 onCreateSpan = io.sentry.android.core.performance.b_2.b().d;
        // A zero start value means no start time was recorded yet; an existing value is kept.
        if (onCreateSpan.c == 0L) {
            onCreateSpan.h(applicationStartTimestamp);
            A_2.g();
        }

        // Injection runs before super.onCreate(), so ViraApp fields are set before its own
        // onCreate body uses them.
        if (!injected) {
            injected = true;
            ((ViraAppInjector) componentManager.generatedComponent()).injectViraApp((ViraApp) this);
        }
        super.onCreate();
        // Called last so the recorded span covers injection and the superclass onCreate.
        io.sentry.android.core.performance.b_2.c(this);
    }
}
