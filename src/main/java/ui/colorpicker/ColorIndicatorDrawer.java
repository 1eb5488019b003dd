package ui.colorpicker;

import R3.O_2;
import R3.f0_2;
import R3.z_2;

import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableFloatState;

/**
 * Draws the whole bitmap at the stored offset, scaled by the current float state.
 */
public final class ColorIndicatorDrawer implements Function2 {
    public final MutableState colorState;
    public final MutableFloatState positionState;
    public final f0_2 size;

    public ColorIndicatorDrawer(f0_2 size, MutableState colorState, MutableFloatState positionState) {
        this.size = size;
        this.colorState = colorState;
        this.positionState = positionState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        O_2 canvas = (O_2) obj;
        androidx.compose.ui.geometry.Size bounds = (androidx.compose.ui.geometry.Size) obj2;
        Intrinsics.checkNotNullParameter(canvas, "$this$ColorPicker");
        MutableState mutableState = this.colorState;
        long position = ((Offset) mutableState.getValue()).a;
        // Position components are rounded to whole pixels before drawing.
        long offset = E4.j_2.b(kotlin.math.MathKt.roundToInt(Float.intBitsToFloat((int) ((position) >> 32))), kotlin.math.MathKt.roundToInt(Float.intBitsToFloat((int) ((position) & 4294967295L))));
        f0_2 bitmap = this.size;
        long bitmapSize = b4.c_2.d(bitmap.c(), bitmap.b());
        MutableFloatState floatState = this.positionState;
        float scale = floatState.getFloatValue();
        // Each dimension is scaled and rounded separately: 300x200 at scale 1.5 draws as 450x300.
        long scaledSize = b4.c_2.d(kotlin.math.MathKt.roundToInt(((int) (bitmapSize >> 32)) * scale), kotlin.math.MathKt.roundToInt(((int) (bitmapSize & 4294967295L)) * scale));
        canvas.b(bitmap, 0L, b4.c_2.d(bitmap.c(), bitmap.b()), offset, scaledSize, z_2.a());
        return Unit.INSTANCE;
    }
}
