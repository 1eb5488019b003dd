package app.ui.dialog3;

import kotlin.Unit;

import bottomsheet.ViraBottomSheetState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.material.ScaffoldState;

import app.wrappers.TaskRunner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentEffect implements Function2 {
    public final TaskRunner content;
    public final int flags;
    public final Function0 onDismiss;
    public final Function1 onEvent;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl onBack;
    public final String route;
    public final DeleteState state;
    public final ScaffoldState navigator;
    public final ViraBottomSheetState scope;

    public ContentEffect(ScaffoldState navigator, ViraBottomSheetState screenNavigator, DeleteState deleteState, String route, androidx.compose.runtime.internal.ComposableLambdaImpl onBack, Function0 onDismiss, TaskRunner taskRunner, Function1 onEvent, int flags) {
        this.navigator = navigator;
        this.scope = screenNavigator;
        this.state = deleteState;
        this.route = route;
        this.onBack = onBack;
        this.onDismiss = onDismiss;
        this.content = taskRunner;
        this.onEvent = onEvent;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 1 is set on the stored flags before RecomposeScopeImplKt.a derives the value passed on, so a stored
        // value of 0 becomes 1 and 6 becomes 7.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Re-runs ResultContent with the same captured arguments, so every field must still hold
        // what the first call received.
        PaletteChangeBackgroundResultScreenKt.ResultContent(this.navigator, this.scope, this.state, this.route, this.onBack, this.onDismiss, this.content, this.onEvent, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
