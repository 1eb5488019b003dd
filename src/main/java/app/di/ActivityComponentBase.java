package app.di;

import app.ui3.ShareHelperProvider;

import lifecycle.ViewModelComponentsEntryPoint;
import lifecycle.ViewModelKeysEntryPoint;

import generated.GeneratedComponentHolder;

/**
 * Contracts that the per-activity dependency component fulfils.
 */
public abstract class ActivityComponentBase
        implements MainActivityInjector,
        ShareHelperProvider,
        ViewModelComponentsEntryPoint,
        ViewModelKeysEntryPoint,
        GeneratedComponentHolder {

}
