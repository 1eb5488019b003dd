package app.compose3;

import app.ui.actions.ActionTask;

import archive.detail.PopBackAction;
import archive.detail.PermissionDownloadAction;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

/**
 * Re-runs UploadAction.render with the captured arguments when the composer asks for
 * recomposition.
 */
public final class RecomposeWrapper implements Function2 {
    public final ActionTask $archiveEntryActions;
    public final int $changed;
    public final PopBackAction $enhancementToggles;
    public final PermissionDownloadAction $onBack;
    public final Modifier $panelFlingHandler;

    public RecomposeWrapper(ActionTask archiveEntryActions, PopBackAction enhancementToggles, PermissionDownloadAction onBack, Modifier panelFlingHandler, int i) {
        this.$archiveEntryActions = archiveEntryActions;
        this.$enhancementToggles = enhancementToggles;
        this.$onBack = onBack;
        this.$panelFlingHandler = panelFlingHandler;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 marks the call as forced, so the body runs again instead of being skipped
        // as unchanged; for example, a stored 6 becomes 7 before the flags are updated.
        i = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        UploadAction.render(this.$archiveEntryActions, this.$enhancementToggles, this.$onBack, this.$panelFlingHandler, composer, i);
        return Unit.INSTANCE;
    }
}
