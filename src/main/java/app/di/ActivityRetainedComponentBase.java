package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Contracts that the activity-retained dependency component fulfils.
 */
public abstract class ActivityRetainedComponentBase
        implements
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint,
        ActivityRetainedComponent,
        GeneratedComponent {
}
