package app.brush.ui;

import app.colorpicker.ColorInputs;
import androidx.compose.ui.graphics.TransformOriginKt;
import app.state3.MagnifierOffsetState;
import app.drawing2.DrawCalls;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 places and scales a layer from the magnifier state; kind 1 parses an alpha text and
 * passes the color on with the new alpha.
 */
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
                graphicsLayerScope.setTranslationX(Float.intBitsToFloat((int) (this.offset >> 32)));
                graphicsLayerScope.setTranslationY(Float.intBitsToFloat((int) (this.offset & 4294967295L)));
                MagnifierOffsetState magnifierOffsetState = (MagnifierOffsetState) this.state;
                graphicsLayerScope.setScaleX(magnifierOffsetState.getValue());
                graphicsLayerScope.setScaleY(magnifierOffsetState.getValue());
                // The origin is the top-left corner, so scaling does not move the translated
                // point.
                DrawCalls.setTransformOrigin(graphicsLayerScope, TransformOriginKt.TransformOrigin(0.0f, 0.0f));
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                Float fParseColorComponent = ColorInputs.parseColorComponent(str);
                // Text that does not parse is ignored and the color is left unchanged.
                if (fParseColorComponent != null) {
                    // A 0 to 255 component becomes a 0 to 1 alpha, e.g. 128 gives about 0.5.
                    float fFloatValue = fParseColorComponent.floatValue() / 255;
                    ((Function1) this.state).invoke(DrawCalls.boxColor(DrawCalls.copyAlpha(this.offset, fFloatValue)));
                }
                return Unit.INSTANCE;
        }
    }
}
