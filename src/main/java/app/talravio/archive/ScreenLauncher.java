/*
 * Re-invokes ArchiveListScreen with the view models, pager, navigator, dialog and result handler
 * captured at construction, taking the Composer from the first argument. The changed flags are
 * recomputed from the stored mode on every call.
 */
package app.talravio.archive;

import app.state3.Composer;

import app.state3.RecomposeScopeImplKt;

import app.config.ui.ConfigViewModel;

import N.b_2;

import app.gallery.DeferredActionLambda;

import nb.Function2;

import Za.Unit;

public final class ScreenLauncher implements Function2 {
    public final TalravioArchiveListViewModel store;
    public final ConfigViewModel state;
    public final int flags;
    public final b_2 pager;
    public final NavigateAction navigator;
    public final DeferredActionLambda dialog;
    public final ArchiveResultHandler onResult;
    /**
     * mode feeds only the changed-flags computation, while flags goes to the screen unchanged.
     */
    public final int mode;

    public ScreenLauncher(TalravioArchiveListViewModel store, ConfigViewModel state, int flags, b_2 pager, NavigateAction navigator, DeferredActionLambda dialog, ArchiveResultHandler onResult, int mode) {
        this.store = store;
        this.state = state;
        this.flags = flags;
        this.pager = pager;
        this.navigator = navigator;
        this.dialog = dialog;
        this.onResult = onResult;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // mode | 1 sets the lowest bit before updateChangedFlags processes it; for example mode 4
        // is passed as 5.
        int changed = RecomposeScopeImplKt.updateChangedFlags(mode | 1);
        TalravioArchiveListViewModel viewModel = store;
        ConfigViewModel config = state;
        b_2 pager = this.pager;
        NavigateAction navigator = this.navigator;
        DeferredActionLambda dialog = this.dialog;
        ArchiveResultHandler onResult = this.onResult;
        ArchiveListScreenKt.ArchiveListScreen(viewModel, config, flags, pager, navigator, dialog, onResult, composer, changed);
        return Unit.INSTANCE;
    }
}
