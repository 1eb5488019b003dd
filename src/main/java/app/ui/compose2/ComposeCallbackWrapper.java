/*
 * Composable restart block that captures every argument of ResultContent and replays that call
 * with them whenever the composer invokes it with a change mask.
 */
package app.ui.compose2;

import kotlin.Unit;

import bottomsheet.ScreenNavigator;

import androidx.compose.material3.SheetState;

import app.state3.Composer;
import app.state3.RecomposeScopeImplKt;

import pages.PageState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeCallbackWrapper implements Function2 {
    public final SheetState serviceHolder;

    public final ScreenNavigator contextHolder;

    public final ConfirmationState stateHolder;

    public final String fileName;

    public final PageState pageState;

    public final Function0 onSuccess;

    public final Function0 onFailure;

    public final Function1 onCancel;

    /**
     * Change mask recorded at the original call, reused on every replay in place of the mask
     * passed to invoke.
     */
    public final int flags;

    public ComposeCallbackWrapper(SheetState serviceHolder, ScreenNavigator contextHolder, ConfirmationState stateHolder, String fileName, PageState pageState, Function0 onSuccess, Function0 onFailure, Function1 onCancel, int flags) {
        this.serviceHolder = serviceHolder;
        this.contextHolder = contextHolder;
        this.stateHolder = stateHolder;
        this.fileName = fileName;
        this.pageState = pageState;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.onCancel = onCancel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming mask is only unboxed for its null check, because getClass throws on null,
        // and is otherwise ignored. The captured flags with bit 0 set go through
        // updateChangedFlags instead, so flags 6 become 7 before that call.
        PaletteRemoveObjectResultScreenKt.ResultContent(this.serviceHolder, this.contextHolder, this.stateHolder, this.fileName, this.pageState, this.onSuccess, this.onFailure, this.onCancel, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
