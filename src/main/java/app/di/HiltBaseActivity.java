package app.di;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import builders.ViewModelFactoryBuilder;

import di.provider.MapFactory;

import generated.GeneratedComponentManager;

import geometry.ConversionUtils;

import host.BaseComponentActivity;

import lifecycle.HiltViewModelFactory;
import lifecycle.ViewModelComponents;
import lifecycle.ViewModelComponentsEntryPoint;

import managers.ComponentManager;
import managers.ViewModelFactoryAdapter;
import managers.ViewModelHolder;
import managers.ViewModelHolderComponent;

import runtime.KClass;
import runtime.Reflection;

import viewmodel.CreationExtras;
import viewmodel.ViewModelProviderHelper;

/**
 * Base activity that lazily creates its dependency component, injects
 * {@link ai.ralrevia.app.MainActivity} once a context is available and supplies
 * a view model factory backed by the component.
 */
public abstract class HiltBaseActivity extends BaseComponentActivity implements GeneratedComponentManager {

    /**
     * Guards the one-time creation of componentManager.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Volatile so the unlocked first null check in getComponentManager sees a fully published
     * manager.
     */
    public volatile ComponentManager componentManager;

    public boolean injected = false;
    public ViewModelHolder viewModelLifecycle;

    /**
     * Registered in the constructor so injection happens before onCreate code relies on injected
     * fields.
     */
    public HiltBaseActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelFactory() {
        // The Hilt factory wraps the default factory, which handles view models not listed in the
        // component's keys.
        ViewModelProvider.Factory delegate = super.getDefaultViewModelFactory();
        ViewModelComponents viewModelComponents =
                ((ViewModelComponentsEntryPoint) ConversionUtils.resolveComponent(ViewModelComponentsEntryPoint.class, this))
                        .createViewModelComponents();
        ViewModelFactoryBuilder factoryBuilder = viewModelComponents.factoryBuilder;
        MapFactory keys = viewModelComponents.keys;
        return new HiltViewModelFactory(
                keys,
                delegate,
                factoryBuilder);
    }

    /**
     * Double-checked locking: at most one ComponentManager is ever created per activity.
     */
    public final ComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The retained holder is set up only when the application itself provides a generated
        // component.
        if (getApplication() instanceof GeneratedComponentManager) {
            ViewModelHolderComponent ctx = getComponentManager().viewModelComponent;
            BaseComponentActivity owner = ctx.owner;
            BaseComponentActivity activity = ctx.activity;
            ViewModelFactoryAdapter factory = new ViewModelFactoryAdapter(activity);
            ViewModelStore store = owner.getViewModelStore();
            CreationExtras extras = owner.getDefaultCreationExtras();
            ViewModelProviderHelper provider = new ViewModelProviderHelper(store, factory, extras);
            KClass modelClass = Reflection.getOrCreateKotlinClass(ViewModelHolderComponent.ViewModelStoreHolder.class);
            String qualifiedName = modelClass.getQualifiedName();
            if (qualifiedName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // Uses the same key format as the default ViewModelProvider, so the holder survives
            // configuration changes in the owner's store.
            ViewModelHolderComponent.ViewModelStoreHolder vmStoreHolder =
                    (ViewModelHolderComponent.ViewModelStoreHolder) provider.getViewModel(
                            modelClass,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            ViewModelHolder holder = vmStoreHolder.holder;
            viewModelLifecycle = holder;
            // Extras are assigned only when absent, so a holder kept across recreation keeps its
            // current value until onDestroy clears it.
            if (holder.factory == null) {
                holder.factory = getDefaultCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Clearing the reference stops the retained holder from keeping this activity's creation
        // extras after destruction.
        if (viewModelLifecycle != null) viewModelLifecycle.factory = null;
    }
}
