/*
 * Application base that creates the app-wide component on demand through
 * ApplicationComponentManager and injects the app during onCreate, between two start-up metrics
 * calls.
 */
package app.di;

import ai.ralrevia.app.ViraApp;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import io.sentry.android.core.performance.AppStartMetrics;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base application that owns the application-wide dependency component and
 * injects {@link ai.ralrevia.app.ViraApp} once, at the start of {@link #onCreate()}.
 */
public abstract class BaseViraApplication extends Application
        implements GeneratedComponentManager {

    /**
     * The supplier runs when the manager first needs a component and wraps this application in
     * ApplicationContextModule for the new AppComponent.
     */
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        @Override
                        public Object get() {
                            return new AppComponent(new ApplicationContextModule(BaseViraApplication.this));
                        }
                    }
            );

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Mark when application creation started, unless it was marked already.
        AppStartMetrics.onApplicationCreate(this);

        // The flag limits injection to one run; injection comes before super.onCreate, and the
        // cast requires the running subclass to be ViraApp.
        if (!injected) {
            injected = true;
            ((ViraAppInjector) componentManager.generatedComponent()).injectViraApp((ViraApp) this);
        }
        super.onCreate();
        // Called after super.onCreate, so the post-create mark comes after both injection and the
        // platform's own setup.
        AppStartMetrics.onApplicationPostCreate(this);
    }
}
