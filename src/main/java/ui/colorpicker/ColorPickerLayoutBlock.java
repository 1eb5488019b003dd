/*
 * Given a ColorPickerScope receiver, passes the captured scope held in size to ColorPickerScope.c,
 * together with a fresh ColorPositionMapper built from the captured fields. The receiver itself
 * goes only to Intrinsics.f; the captured scope, not the argument, is what reaches
 * ColorPickerScope.c.
 */
package ui.colorpicker;

import R3.f0_2;

import Za.Unit;

import nb.Function1;

import ob.Intrinsics;

import app.state3.MutableState;
import app.state3.l0_2;

public final class ColorPickerLayoutBlock implements Function1 {
    public final int colorState;
    public final int height;
    public final f0_2 positionState;
    public final MutableState scope;
    public final ColorPickerScope size;

    public ColorPickerLayoutBlock(ColorPickerScope size, int colorState, int height, f0_2 positionState, MutableState scope, l0_2 state) {
        this.size = size;
        this.colorState = colorState;
        this.height = height;
        this.positionState = positionState;
        this.scope = scope;
        this.state = state;
    }

    public final l0_2 state;

    @Override // nb.Function1
    public final Object invoke(Object obj) {
        ColorPickerScope colorPickerScope = (ColorPickerScope) obj;
        Intrinsics.f(colorPickerScope, "$this$ColorPicker");
        f0_2 positionState = this.positionState;
        MutableState scope = this.scope;
        l0_2 state = this.state;
        // colorState becomes the mapper's first limit and height becomes its second.
        ColorPickerScope.c(this.size, new ColorPositionMapper(this.colorState, this.height, positionState, scope, state));
        return Unit.a;
    }
}
