package app.ui.actions;

import actions.ScreenActions;

import app.config.ui.ConfigViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Re-invokes ArchiveListRouteContent with the arguments captured at construction and the composer
 * it is called with.
 */
public final class ComposeCallbackInvoker implements Function2 {
    public final ArchiveListViewModel viewModel;
    public final ConfigViewModel configViewModel;
    public final ScreenActions actions;
    public final ArchiveListCallbacks callbacks;
    public final ArchiveListOptions options;
    public final FavoritesUpdateLambda favoritesUpdate;
    public final int changed;

    public ComposeCallbackInvoker(ArchiveListViewModel viewModel, ConfigViewModel configViewModel, ScreenActions actions, ArchiveListCallbacks callbacks, ArchiveListOptions options, FavoritesUpdateLambda favoritesUpdate, int changed) {
        this.viewModel = viewModel;
        this.configViewModel = configViewModel;
        this.actions = actions;
        this.callbacks = callbacks;
        this.options = options;
        this.favoritesUpdate = favoritesUpdate;
        this.changed = changed;
    }

    @Override
    public final Object call(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Sets the lowest bit of the captured flags before RecomposeScopeImplKt.updateFlags; a captured 6
        // becomes 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ArchiveListScreenKt.ArchiveListRouteContent(this.viewModel, this.configViewModel, this.actions, this.callbacks, this.options, this.favoritesUpdate, composer, flags);
        return Unit.INSTANCE;
    }
}
