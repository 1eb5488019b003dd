/*
 * Runs one of two no-argument actions by kind. Kind 0 sets the MutableState held in callback to
 * true and, unless flag is set, marks the CanvasState held in state visible. Any other kind passes
 * callback to the Function1 held in state, but only when flag is true.
 */
package app.brush.ui;

import app.drawing.CanvasState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAction implements Function0 {
    public final int kind;
    public final boolean flag;
    public final Object state;
    public final Object callback;

    /**
     * state and callback are cast per kind in invoke, so their types must match the kind given
     * here.
     */
    public ToggleAction(int kind, Object state, Object callback, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MutableState) this.callback).setValue(Boolean.TRUE);
                if (!this.flag) {
                    ((CanvasState) this.state).setVisible(true);
                }
                return Unit.INSTANCE;
            default:
                if (this.flag) {
                    ((Function1) this.state).invoke(this.callback);
                }
                return Unit.INSTANCE;
        }
    }
}
