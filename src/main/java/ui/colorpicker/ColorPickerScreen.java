package ui.colorpicker;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Captures the arguments of a ColorPickerKt.a call so the same call can be replayed with a new
 * composer.
 */
public final class ColorPickerScreen implements Function2 {
    public final int changedFlags;
    public final ColorPickerScope modifier;
    public final Function1 onColorSelected;
    public final Function1 onHueChanged;
    public final Function1 onSaturationChanged;
    public final ColorPickerLayoutBlock scope;
    public final ColorIndicatorDrawer size;
    public final Modifier state;

    public ColorPickerScreen(Modifier state, ColorPickerScope modifier, Function1 onColorSelected, Function1 onHueChanged, Function1 onSaturationChanged, ColorPickerLayoutBlock scope, ColorIndicatorDrawer size, int changedFlags) {
        this.state = state;
        this.modifier = modifier;
        this.onColorSelected = onColorSelected;
        this.onHueChanged = onHueChanged;
        this.onSaturationChanged = onSaturationChanged;
        this.scope = scope;
        this.size = size;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // Setting the lowest bit of the captured flags before replay changes what RecomposeScopeImplKt.a is passed;
        // dropping the OR passes the raw flags instead.
        ColorPickerKt.a(this.state, this.modifier, this.onColorSelected, this.onHueChanged, this.onSaturationChanged, this.scope, this.size, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
