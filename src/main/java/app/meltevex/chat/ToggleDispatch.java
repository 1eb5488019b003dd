package app.meltevex.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleDispatch implements Function0 {
    public final P3.j_2 controller;
    public final Function0 onFalse;
    public final Function0 onTrue;
    public final y3.p1_2 isChecked;

    public ToggleDispatch(P3.j_2 controller, Function0 onTrue, Function0 onFalse, y3.p1_2 isChecked) {
        this.controller = controller;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
        this.isChecked = isChecked;
    }

    @Override // nb.Function0
    public final Object invoke() {
        // Called before either branch, so the controller gets o(false) whichever callback runs.
        this.controller.o(false);
        // Reads isChecked at click time, not at construction, so the latest state picks the
        // branch.
        if (((Boolean) this.isChecked.getValue()).booleanValue()) {
            this.onTrue.invoke();
        } else {
            this.onFalse.invoke();
        }
        return Unit.INSTANCE;
    }
}
