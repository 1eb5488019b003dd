/*
 * Sets visible to false, then marks the canvas visible again unless force is set; with force true
 * only the first write happens.
 */
package app.brush.ui;

import app.drawing.CanvasState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
    public final boolean force;
    public final CanvasState state;
    public final MutableState visible;

    public ResetAction(boolean z, CanvasState canvasState, MutableState mutableState) {
        this.force = z;
        this.state = canvasState;
        this.visible = mutableState;
    }

    @Override
    public final Object invoke() {
        this.visible.setValue(Boolean.FALSE);
        if (!this.force) {
            this.state.setVisible(true);
        }
        return Unit.INSTANCE;
    }
}
