/*
 * Re-invokes ColorPickerKt.a with the arguments captured at construction plus the Composer given
 * on each call. Those arguments are the f_2, the ColorPickerScope, three Function1 callbacks, a
 * ColorPickerLayoutBlock and a ColorIndicatorDrawer. This is how the mapper-building block and the
 * bitmap drawer reach one call.
 */
package ui.colorpicker;

import Za.Unit;

import androidx.compose.ui.f_2;

import nb.Function1;
import nb.Function2;

import app.state3.Composer;
import app.state3.t_2;

public final class ColorPickerScreen implements Function2 {
    public final int changedFlags;
    public final ColorPickerScope modifier;
    public final Function1 onColorSelected;
    public final Function1 onHueChanged;
    public final Function1 onSaturationChanged;
    public final ColorPickerLayoutBlock scope;
    public final ColorIndicatorDrawer size;
    public final f_2 state;

    public ColorPickerScreen(f_2 state, ColorPickerScope modifier, Function1 onColorSelected, Function1 onHueChanged, Function1 onSaturationChanged, ColorPickerLayoutBlock scope, ColorIndicatorDrawer size, int changedFlags) {
        this.state = state;
        this.modifier = modifier;
        this.onColorSelected = onColorSelected;
        this.onHueChanged = onHueChanged;
        this.onSaturationChanged = onSaturationChanged;
        this.scope = scope;
        this.size = size;
        this.changedFlags = changedFlags;
    }

    @Override // nb.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // changedFlags | 1 forces the lowest bit on; for example, 4 becomes 5.
        ColorPickerKt.a(this.state, this.modifier, this.onColorSelected, this.onHueChanged, this.onSaturationChanged, this.scope, this.size, (Composer) composer, t_2.a(this.changedFlags | 1));
        return Unit.a;
    }
}
