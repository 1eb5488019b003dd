/*
 * Holds everything needed to call ArchiveListScreenKt.ArchiveListRouteContent again, so that it
 * can later be invoked through the BinaryCall interface with only a composer and a changed value.
 * call() ignores the incoming changed value and instead derives flags from the stored changed
 * field.
 */
package app.ui.actions;

import actions.ScreenActions;

import app.config.ui.ConfigViewModel;

import core.VoidResult;

import functions.BinaryCall;

import app.state3.ComposerUtils;
import runtime.UiComposer;

public final class ComposeCallbackInvoker implements BinaryCall {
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
        UiComposer composer = (UiComposer) composerArg;
        ((Integer) changedArg).intValue();
        // Low bit 1 is set on the stored changed value before it goes through
        // ComposerUtils.updateFlags. For example, a stored 6 becomes 7 before the update.
        int flags = ComposerUtils.updateFlags(this.changed | 1);
        ArchiveListScreenKt.ArchiveListRouteContent(this.viewModel, this.configViewModel, this.actions, this.callbacks, this.options, this.favoritesUpdate, composer, flags);
        return VoidResult.INSTANCE;
    }
}
