/*
 * Keyboard action callback: it rejects a null receiver, then hands SafeClick.debounceClick a fresh
 * ConditionalAction that runs onSubmit only if isFirstRun is true, so with isFirstRun false
 * onSubmit never runs from here.
 */
package login.mobile;

import app.ui3.SafeClick;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardActionsHandler implements Function1 {
    public final boolean isFirstRun;
    public final Function0 onSubmit;

    public KeyboardActionsHandler(Function0 function0, boolean z) {
        this.isFirstRun = z;
        this.onSubmit = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "$this$KeyboardActions");
        SafeClick.debounceClick(new ConditionalAction(this.onSubmit, this.isFirstRun));
        return Unit.INSTANCE;
    }
}
