/*
 * The entry point for a toggle click. Each invoke wraps the same focus manager, callbacks and
 * state in a new ToggleDispatch and hands it to SafeClick.debounceClick, then returns
 * Unit.INSTANCE.
 */
package app.meltevex.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleLauncher implements Function0 {
    public final androidx.compose.ui.focus.FocusManager controller;
    public final Function0 onFalse;
    public final Function0 onTrue;
    public final androidx.compose.runtime.State isChecked;

    public ToggleLauncher(androidx.compose.ui.focus.FocusManager controller, Function0 onTrue, Function0 onFalse, androidx.compose.runtime.State isChecked) {
        this.controller = controller;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
        this.isChecked = isChecked;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A fresh ToggleDispatch is built on every call. Clearing focus and choosing a branch
        // happen only if debounceClick runs it.
        app.ui3.SafeClick.debounceClick(new ToggleDispatch(this.controller, this.onTrue, this.onFalse, this.isChecked));
        return Unit.INSTANCE;
    }
}
