/*
 * Applies a gesture update of zoom factor and offset. It stores the factor as the zoom level and
 * rebuilds the canvas transform from that level. It then passes the same factor to the scale
 * animator and stores the offset. zoomLevel must be set first because the transform divides by the
 * value read back from it.
 */
package app.brush.ui;

import app.drawing.CanvasState;
import app.state3.MagnifierOffsetState;
import app.state3.MutableState;
import app.state3.ZoomState;
import canvas.CanvasTransform;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import offset.Offset;

public final class ZoomStateUpdater implements Function3 {
    public final CanvasState state;
    public final MagnifierOffsetState scaleAnimator;
    public final MutableState offsetState;

    public ZoomStateUpdater(CanvasState canvasState, MagnifierOffsetState magnifierOffsetState, MutableState mutableState) {
        this.state = canvasState;
        this.scaleAnimator = magnifierOffsetState;
        this.offsetState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        float fFloatValue = ((Float) obj).floatValue();
        // The packed long is taken out of the Offset and wrapped again when stored, so the same
        // position is kept.
        long j = ((Offset) obj2).packedValue;
        CanvasState canvasState = this.state;
        // the gesture factor is applied as the zoom level
        float zoom = fFloatValue;
        ZoomState zoomLevel = canvasState.zoomLevel;
        zoomLevel.setValue(zoom);
        // Transform scale is baseZoom divided by the new zoom, e.g. base 1 and factor 1.5 give
        // zoom 1.5 and scale 2/3.
        CanvasTransform transform = CanvasTransform.copy(canvasState.getTransform(), canvasState.baseZoom.getValue() / zoomLevel.getValue(), null, 6);
        canvasState.transformState.setValue(transform);
        this.scaleAnimator.setScale(fFloatValue);
        this.offsetState.setValue(new Offset(j));
        return Unit.INSTANCE;
    }
}
