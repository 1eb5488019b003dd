package ui.colorpicker;

import R3.f0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableFloatState;

/**
 * Builds a ColorPositionMapper from the captured bitmap, dimensions and state and hands it to
 * ColorPickerScope.c on the captured scope.
 */
public final class ColorPickerLayoutBlock implements Function1 {
    public final int colorState;
    public final int height;
    public final f0_2 positionState;
    public final MutableState scope;
    public final ColorPickerScope size;

    public ColorPickerLayoutBlock(ColorPickerScope size, int colorState, int height, f0_2 positionState, MutableState scope, MutableFloatState state) {
        this.size = size;
        this.colorState = colorState;
        this.height = height;
        this.positionState = positionState;
        this.scope = scope;
        this.state = state;
    }

    public final MutableFloatState state;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ColorPickerScope colorPickerScope = (ColorPickerScope) obj;
        Intrinsics.checkNotNullParameter(colorPickerScope, "$this$ColorPicker");
        f0_2 positionState = this.positionState;
        MutableState scope = this.scope;
        MutableFloatState state = this.state;
        ColorPickerScope.c(this.size, new ColorPositionMapper(this.colorState, this.height, positionState, scope, state));
        return Unit.INSTANCE;
    }
}
