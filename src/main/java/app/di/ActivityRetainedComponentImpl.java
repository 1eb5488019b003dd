/*
 * Activity-retained component that creates per-activity component builders and supplies one
 * retained lifecycle object for as long as it lives. SingletonProvider creates that lifecycle on
 * the first request, and DoubleCheck caches it.
 */
package app.di;

import builders.ActivityComponentBuilderImpl;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponentImpl
        extends ActivityRetainedComponentBase {

    public final AppComponent singletonComponent;
    /**
     * Alias of this, passed to each activity component builder as its retained parent.
     */
    public final ActivityRetainedComponentImpl self = this;
    public final Provider<ActivityRetainedLifecycle> singletonProvider;

    public ActivityRetainedComponentImpl(
            AppComponent singletonComponent
    ) {
        this.singletonComponent = singletonComponent;
        // DoubleCheck keeps the result of the first get, so repeated getActivityRetainedLifecycle
        // calls return the same object.
        this.singletonProvider =
                DoubleCheck.provider(
                        new SingletonProvider<>()
                );
    }

    @Override
    public final ActivityComponentBuilderImpl activityComponentBuilder() {
        // Each call returns a new builder that shares this component and the app component.
        return new ActivityComponentBuilderImpl(singletonComponent, self);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return singletonProvider.get();
    }

    public static final class SingletonProvider<T>
            implements Provider<T> {

        /**
         * Creates a new retained lifecycle every call; single-instance behaviour comes only from
         * the wrapper above.
         */
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
        }

    }
}
