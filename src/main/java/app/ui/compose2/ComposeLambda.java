/*
 * Composable restart block shared by two call sites. The constructor used fixes kind, which
 * decides whether invoke replays ResultActionBar or editBrushRoute with the captured values. The
 * generic first, second and third fields hold differently typed arguments for each kind, so invoke
 * casts them back to the types that kind's constructor stored.
 */
package app.ui.compose2;

import kotlin.Unit;

import app.state3.Composer;
import app.state3.RecomposeScopeImplKt;

import app.drawing.CanvasState;

import app.ui.actions.ShareActionRunner;

import app.palette.editbrush.EditBrushScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    /**
     * 0 comes from the ResultActionBar constructor and 1 from the editBrushRoute one; only the
     * constructors set it, so the casts in invoke match what was stored.
     */
    public final int kind;
    public final Function0 primaryAction;
    public final Object first;
    public final Object second;
    public final Function0 secondaryAction;
    public final Object third;
    public final int flags;

    /**
     * Kind 1 puts eventType, resource and canvasState in first, second and third, and stores
     * toastMessage as secondaryAction.
     */
    public ComposeLambda(String eventType, String resource, CanvasState canvasState, Function0 primaryAction, Function0 toastMessage, int flags) {
        this.kind = 1;
        this.first = eventType;
        this.second = resource;
        this.third = canvasState;
        this.primaryAction = primaryAction;
        this.secondaryAction = toastMessage;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int updatedFlags;
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                ((Integer) changedArg).getClass();
                // Bit 0 is forced on in the stored flags before updateChangedFlags, so 4 becomes
                // 5; the mask passed to invoke is only unboxed and then dropped.
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PaletteRemoveObjectResultScreenKt.ResultActionBar(this.primaryAction, (PermissionStateUpdater) this.first, (ShareActionRunner) this.second, this.secondaryAction, (androidx.compose.ui.Modifier) this.third, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) changedArg).intValue();
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                EditBrushScreenKt.editBrushRoute((String) this.first, (String) this.second, (CanvasState) this.third, this.primaryAction, this.secondaryAction, composer, updatedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 0 puts viewModel, shareActionRunner and modifier in first, second and third, and invoke
     * passes them to ResultActionBar around the two actions.
     */
    public ComposeLambda(Function0 primaryAction, PermissionStateUpdater viewModel, ShareActionRunner shareActionRunner, Function0 secondaryAction, androidx.compose.ui.Modifier modifier, int flags) {
        this.kind = 0;
        this.primaryAction = primaryAction;
        this.first = viewModel;
        this.second = shareActionRunner;
        this.secondaryAction = secondaryAction;
        this.third = modifier;
        this.flags = flags;
    }
}
