package app.di;

import app.ui3.ShareHelperProvider;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Contracts that the per-activity dependency component fulfils.
 */
public abstract class ActivityComponentBase
        implements MainActivityInjector,
        ShareHelperProvider,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        ActivityComponent,
        GeneratedComponent {

}
