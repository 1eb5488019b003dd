package app.di;

import lifecycle.HiltViewModelFactory;

import generated.GeneratedComponentHolder;

/**
 * Contracts that the per-view-model dependency component fulfils.
 */
public abstract class ViewModelComponentBase
        implements
        HiltViewModelFactory.ViewModelFactoryEntryPoint,
        GeneratedComponentHolder {
}
