/*
 * Serves as one of two single-argument callbacks, picked by constructor. Kind 0 configures a
 * graphics layer: it translates by the stored offset, scales both axes by the magnifier state's
 * current value and sets a transform origin built from (0, 0). Kind 1 parses a text colour
 * component and passes the stored colour, with one component replaced, to the callback. offset
 * holds a packed Offset for kind 0 and a packed Color for kind 1.
 */
package app.brush.ui;

import app.colorpicker.ColorInputs;
import app.palette.ui.WavHeader;
import app.state3.MagnifierOffsetState;
import graphics.Color;
import graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import offset.Offset;

public final class GraphicsLayerAction implements Function1 {
    public final int kind;
    public final long offset;
    public final Object state;

    public GraphicsLayerAction(long offset, MagnifierOffsetState magnifierOffsetState) {
        this.kind = 0;
        this.offset = offset;
        this.state = magnifierOffsetState;
    }

    public GraphicsLayerAction(Function1 function1, long offset) {
        this.kind = 1;
        this.state = function1;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.setTranslationX(Offset.getX(this.offset));
                graphicsLayerScope.setTranslationY(Offset.getY(this.offset));
                MagnifierOffsetState magnifierOffsetState = (MagnifierOffsetState) this.state;
                // Scale is read from the state each time the layer block runs, so both axes follow
                // its current value.
                graphicsLayerScope.setScaleX(magnifierOffsetState.getValue());
                graphicsLayerScope.setScaleY(magnifierOffsetState.getValue());
                graphicsLayerScope.setTransformOrigin(WavHeader.of(0.0f, 0.0f));
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                // Input that fails to parse gives null, and then the callback is not invoked at
                // all.
                Float fParseColorComponent = ColorInputs.parseColorComponent(str);
                if (fParseColorComponent != null) {
                    // Divides by 255 to map the component into 0..1; e.g. 128 gives about 0.502.
                    float fFloatValue = fParseColorComponent.floatValue() / 255;
                    ((Function1) this.state).invoke(new Color(Color.copy$default(this.offset, 0.0f, 0.0f, 0.0f, fFloatValue, 7)));
                }
                return Unit.INSTANCE;
        }
    }
}
