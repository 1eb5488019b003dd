/*
 * A click body that clears focus and then runs exactly one of two callbacks: onTrue when isChecked
 * currently holds true, onFalse otherwise. It returns Unit.INSTANCE.
 */
package app.meltevex.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleDispatch implements Function0 {
    public final androidx.compose.ui.focus.FocusManager controller;
    public final Function0 onFalse;
    public final Function0 onTrue;
    public final androidx.compose.runtime.State isChecked;

    public ToggleDispatch(androidx.compose.ui.focus.FocusManager controller, Function0 onTrue, Function0 onFalse, androidx.compose.runtime.State isChecked) {
        this.controller = controller;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
        this.isChecked = isChecked;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Focus is cleared with force set to false before either callback runs, so both branches
        // start with focus already released.
        this.controller.clearFocus(false);
        // The state is read at click time rather than at construction, so it reflects the latest
        // value. A null value would fail the Boolean unboxing with NullPointerException.
        if (((Boolean) this.isChecked.getValue()).booleanValue()) {
            this.onTrue.invoke();
        } else {
            this.onFalse.invoke();
        }
        return Unit.INSTANCE;
    }
}
