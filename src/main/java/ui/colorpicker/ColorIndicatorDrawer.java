/*
 * Hands the f0_2 to canvas.b with a destination point taken from colorState and a destination size
 * scaled by positionState's float. The stored Offset is rounded to ints for the point. The values
 * from c() and b() are packed as the source size, and each half is then multiplied by the scale
 * and rounded.
 */
package ui.colorpicker;

import R3.O_2;
import R3.f0_2;
import R3.z_2;

import Q3.Offset;

import Za.Unit;

import ob.Intrinsics;

import nb.Function2;

import app.state3.MutableState;
import app.state3.l0_2;

public final class ColorIndicatorDrawer implements Function2 {
    public final MutableState colorState;
    public final l0_2 positionState;
    public final f0_2 size;

    public ColorIndicatorDrawer(f0_2 size, MutableState colorState, l0_2 positionState) {
        this.size = size;
        this.colorState = colorState;
        this.positionState = positionState;
    }

    @Override // nb.Function2
    public final Object invoke(Object obj, Object obj2) {
        O_2 canvas = (O_2) obj;
        Q3.f_2 bounds = (Q3.f_2) obj2;
        Intrinsics.f(canvas, "$this$ColorPicker");
        MutableState mutableState = this.colorState;
        long position = ((Offset) mutableState.getValue()).a;
        long offset = E4.j_2.b(qb.b_2.b(Offset.f(position)), qb.b_2.b(Offset.g(position)));
        f0_2 bitmap = this.size;
        long bitmapSize = b4.c_2.d(bitmap.c(), bitmap.b());
        l0_2 floatState = this.positionState;
        float scale = floatState.l();
        // The high 32 bits and the masked low 32 bits are scaled separately: halves 400 and 300 at
        // scale 1.5 become 600 and 450.
        long scaledSize = b4.c_2.d(qb.b_2.b(((int) (bitmapSize >> 32)) * scale), qb.b_2.b(((int) (bitmapSize & 4294967295L)) * scale));
        canvas.b(bitmap, 0L, b4.c_2.d(bitmap.c(), bitmap.b()), offset, scaledSize, z_2.a());
        return Unit.a;
    }
}
