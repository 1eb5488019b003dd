/*
 * Hand-written Hilt service-component builder. service() records the Service and build() checks
 * that it was given, then creates a ServiceComponentImpl that holds it together with the singleton
 * component. Each service gets its own builder, so service() must be called before build().
 */
package app.ui.helpers;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

/**
 * Builds the service component from the app component (app.di.AppComponent); Hilt's service component manager asks the
 * app component for a new builder for each service it injects.
 */
public final class UiComponentHelper implements ServiceComponentBuilder {
    public final GeneratedComponent singletonComponent;
    public Service service;

    public UiComponentHelper(GeneratedComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public final UiComponentHelper service(Service service) {
        // checkNotNull throws NullPointerException as soon as a null service is passed, rather
        // than failing later in build.
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public final ServiceComponent build() {
        // Throws IllegalStateException when service() was never called, since a service component
        // cannot exist without its service.
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ServiceComponentImpl(singletonComponent, service);
    }

    /**
     * The service component: no service of the app takes members from it, so it only keeps the
     * app component and the service it was built for.
     */
    public static final class ServiceComponentImpl implements ServiceComponent, GeneratedComponent {
        public final GeneratedComponent singletonComponent;
        public final Service service;

        public ServiceComponentImpl(GeneratedComponent singletonComponent, Service service) {
            this.singletonComponent = singletonComponent;
            this.service = service;
        }
    }
}
