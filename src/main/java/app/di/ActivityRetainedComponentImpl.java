package app.di;

import di.provider.DoubleCheck;
import di.provider.Provider;

import retained.RetainedDependency;

import lifecycle.RetainedComponent;

public final class ActivityRetainedComponentImpl
        extends ActivityRetainedComponentBase {

    public final AppComponent singletonComponent;
    public final ActivityRetainedComponentImpl self = this;
    public final Provider<RetainedDependency> singletonProvider;

    public ActivityRetainedComponentImpl(
            AppComponent singletonComponent
    ) {
        this.singletonComponent = singletonComponent;
        // DoubleCheck wrapping makes every get() return the same RetainedDependency for this
        // component's lifetime.
        this.singletonProvider =
                DoubleCheck.wrapProvider(
                        new SingletonProvider<>()
                );
    }

    @Override
    public final CrashlyticsBreadcrumbListener getRetainedComponent() {
        ActivityRetainedComponentImpl retainedComponent = self;
        AppComponent singletonComponent = this.singletonComponent;
        CrashlyticsBreadcrumbListener builder = new CrashlyticsBreadcrumbListener();
        builder.clxListener = singletonComponent;
        builder.defaultListener = retainedComponent;
        return builder;
    }

    @Override
    public final RetainedDependency getRetainedDependency() {
        return singletonProvider.get();
    }

    public static final class SingletonProvider<T>
            implements Provider<T> {

        /**
         * Creates a new RetainedComponent every call; single-instance behaviour comes only from
         * the wrapper above.
         */
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            return (T) new RetainedComponent();
        }

    }
}
