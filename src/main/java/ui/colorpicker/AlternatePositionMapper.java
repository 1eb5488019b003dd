package ui.colorpicker;

import androidx.compose.ui.graphics.Color;
import R3.f0_2;

import androidx.compose.ui.geometry.Offset;

import kotlin.Pair;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableFloatState;

import kotlin.jvm.functions.Function1;

/**
 * Maps a pointer position to the bitmap color under it and returns that color with the clamped
 * point mapped back to screen space.
 */
public final class AlternatePositionMapper implements Function1 {
    public final MutableState colorState;
    public final int height;
    public final MutableFloatState size;
    public final f0_2 state;
    public final int value;

    public AlternatePositionMapper(int value, int height, f0_2 state, MutableState colorState, MutableFloatState size) {
        this.value = value;
        this.height = height;
        this.state = state;
        this.colorState = colorState;
        this.size = size;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long position = ((Offset) obj).a;
        State state = this.colorState;
        long delta = Offset.j(position, ((Offset) state.getValue()).a);
        MutableFloatState floatState = this.size;
        long scaled = Offset.c(floatState.getFloatValue(), delta);
        // Clamping to width-1 and height-1 keeps the sampled pixel inside the bitmap, so touches
        // outside the image pick the nearest edge pixel.
        long clamped = ((((long) Float.floatToRawIntBits(ub.i_2.U(Float.intBitsToFloat((int) ((scaled) >> 32)), 0.0f, this.value - 1.0f))) << 32) | (((long) Float.floatToRawIntBits(ub.i_2.U(Float.intBitsToFloat((int) ((scaled) & 4294967295L)), 0.0f, this.height - 1.0f))) & 4294967295L));
        long pixel = E4.j_2.b(kotlin.math.MathKt.roundToInt(Float.intBitsToFloat((int) ((clamped) >> 32))), kotlin.math.MathKt.roundToInt(Float.intBitsToFloat((int) ((clamped) & 4294967295L))));
        long color = A1.k_2.H(this.state, pixel);
        // Reverses the earlier transform with the same scale and origin, so the indicator sits on
        // the pixel actually sampled.
        long result = Offset.k(Offset.l(floatState.getFloatValue(), clamped), ((Offset) state.getValue()).a);
        return new Pair(new Color(color), new Offset(result));
    }
}
