/*
 * Reacts to a Boolean for the canvas. True deactivates and hides the canvas. False sets visible to
 * false and then shows the canvas. force skips only the canvas writes.
 */
package app.brush.ui;

import app.drawing.CanvasState;
import app.state3.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VisibilityListener implements Function1 {
    public final boolean force;
    public final CanvasState state;
    public final MutableState visible;

    public VisibilityListener(boolean z, CanvasState canvasState, MutableState mutableState) {
        this.force = z;
        this.state = canvasState;
        this.visible = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean z = this.force;
        CanvasState canvasState = this.state;
        if (booleanValue) {
            if (z) {
                return Unit.INSTANCE;
            }
            canvasState.setActive(false);
            canvasState.setVisible(false);
        } else {
            // Written before the force check, so visible becomes false even when force is true.
            this.visible.setValue(Boolean.FALSE);
            if (z) {
                return Unit.INSTANCE;
            }
            canvasState.setVisible(true);
        }
        return Unit.INSTANCE;
    }
}
