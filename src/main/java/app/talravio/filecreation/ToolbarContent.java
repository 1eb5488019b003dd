/*
 * Re-invokes TalravioFileCreationScreenKt.ActionButtons with the loading flag, two further
 * booleans, five callbacks and the modifier captured at construction, plus the Composer received
 * here. All five callbacks are Function0, so only their position in the constructor and in the
 * call keeps each one paired with the right parameter.
 */
package app.talravio.filecreation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarContent implements Function2 {

    public final Function0 onStart;
    public final Function0 onStop;
    public final boolean isLoading;
    public final Function0 onRetry;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    public final boolean param0;
    public final boolean param1;

    public ToolbarContent(
        boolean isLoading,
        boolean param0,
        boolean param1,
        Function0<Unit> onStart,
        Function0<Unit> onStop,
        Function0<Unit> onRetry,
        Function0<Unit> onDismiss,
        Function0<Unit> onConfirm,
        androidx.compose.ui.Modifier modifier,
        int flags
    ) {
        this.isLoading = isLoading;

        this.param0 = param0;
        this.param1 = param1;

        this.onStart = onStart;
        this.onStop = onStop;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.modifier =  modifier;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object object0, Object object1) {
        Composer composer = (Composer) object0;
        ((Integer) object1).intValue();

        // The stored mask gets bit 0 set before recomputation, so stored flags of 16 become 17.
        int update2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);

        // The order is isLoading, param0, param1, then start, stop, retry, dismiss and confirm,
        // matching the constructor; the trailing 0 is fixed and independent of the stored flags.
        TalravioFileCreationScreenKt.ActionButtons(
            this.isLoading,
            this.param0,
            this.param1,
            this.onStart,
            this.onStop,
            this.onRetry,
            this.onDismiss,
            this.onConfirm,
            this.modifier,
            composer,
            update2, 0
        );

        return Unit.INSTANCE;
    }

}
