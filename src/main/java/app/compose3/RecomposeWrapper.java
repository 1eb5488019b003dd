/*
 * Stores the arguments of one UploadAction.render call and replays them each time it is invoked
 * with a UiComposer. The second invoke argument is unboxed and its value discarded. The
 * changed-flags word is rebuilt from the stored $changed on every invocation, so repeated calls
 * pass identical inputs.
 */
package app.compose3;

import app.ui.actions.ActionTask;

import archive.detail.PopBackAction;
import archive.detail.PermissionDownloadAction;

import androidx.compose.ui.f_2;

import core.UnitValue;

import app.state3.UiComposer;
import app.state3.ComposerUtils;

import functions.Fn2;

public final class RecomposeWrapper implements Fn2 {
    public final ActionTask $archiveEntryActions;
    public final int $changed;
    public final PopBackAction $enhancementToggles;
    public final PermissionDownloadAction $onBack;
    public final f_2 $panelFlingHandler;

    public RecomposeWrapper(ActionTask archiveEntryActions, PopBackAction enhancementToggles, PermissionDownloadAction onBack, f_2 panelFlingHandler, int i) {
        this.$archiveEntryActions = archiveEntryActions;
        this.$enhancementToggles = enhancementToggles;
        this.$onBack = onBack;
        this.$panelFlingHandler = panelFlingHandler;
        this.$changed = i;
    }

    @Override // functions.Fn2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 of the stored flags before ComposerUtils.updateChangedFlags, so a stored 6
        // goes in as 7 and a stored 7 stays 7.
        i = ComposerUtils.updateChangedFlags(this.$changed | 1);
        UploadAction.render(this.$archiveEntryActions, this.$enhancementToggles, this.$onBack, this.$panelFlingHandler, composer, i);
        return UnitValue.INSTANCE;
    }
}
