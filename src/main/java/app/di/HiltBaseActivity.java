/*
 * Activity base whose dependency component is built on first use and then reused. The constructor
 * registers the injecting listener, onCreate attaches the retained saved-state holder, and
 * onDestroy clears that holder.
 */
package app.di;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base activity that lazily creates its dependency component, injects
 * {@link ai.ralrevia.app.MainActivity} once a context is available and supplies
 * a view model factory backed by the component.
 */
public abstract class HiltBaseActivity extends ComponentActivity implements GeneratedComponentManager {

    public final Object componentManagerLock = new Object();

    /**
     * Volatile, so the double-checked creation in getComponentManager makes a fully built manager
     * visible to other threads.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * Read and set by ActivityContextListener to limit injection to one run.
     */
    public boolean injected = false;
    public SavedStateHandleHolder viewModelLifecycle;

    public HiltBaseActivity() {
        // Registered in the constructor so the listener is in place before any context becomes
        // available.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory delegate = super.getDefaultViewModelProviderFactory();
        // Hilt wraps the default factory; view models outside the component's key set fall back to
        // the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, delegate);
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Skipped when the application has no generated component; viewModelLifecycle then stays
        // null and onDestroy clears nothing.
        if (getApplication() instanceof GeneratedComponentManager) {
            // The holder lives in the activity-retained view model, so it survives configuration
            // changes in the owner's store.
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            viewModelLifecycle = holder;
            // An invalid holder gets this activity's default creation extras; a valid one keeps
            // what it already holds.
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (viewModelLifecycle != null) viewModelLifecycle.clear();
    }
}
