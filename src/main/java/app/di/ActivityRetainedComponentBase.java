package app.di;

import managers.ComponentManager;
import managers.ViewModelHolderComponent;

import generated.GeneratedComponentHolder;

/**
 * Contracts that the activity-retained dependency component fulfils.
 */
public abstract class ActivityRetainedComponentBase
        implements
        ComponentManager.ComponentEntry,
        ViewModelHolderComponent.ViewModelStoreEntry,
        GeneratedComponentHolder {
}
