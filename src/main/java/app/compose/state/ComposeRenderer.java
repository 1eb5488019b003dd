/*
 * Captures the arguments of one ConfigEntry.render call so the call can be replayed as a
 * two-argument function that receives the composer. Each invoke passes the stored modifier,
 * PickerValues, both floats and change callback unchanged, plus flags derived from $$changed. The
 * second argument is ignored and Unit is returned.
 */
package app.compose.state;

import androidx.compose.ui.f_2;

import app.state3.ComposerUtils;
import app.state.UiComposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeRenderer implements Function2 {
    public final f_2 $modifier;
    public final PickerValues $shape;
    public final float $backgroundColor;
    public final float $borderColor;
    public final Function1 $onChange;
    public final int $$changed;

    public ComposeRenderer(f_2 modifier, PickerValues values, float f, float f2, Function1 onChange, int i2) {
        this.$modifier = modifier;
        this.$shape = values;
        this.$backgroundColor = f;
        this.$borderColor = f2;
        this.$onChange = onChange;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        // Sets the lowest bit of the captured flags and lets ComposerUtils.updateChangedFlags
        // rework them before they reach render.
        int $changed = ComposerUtils.updateChangedFlags($$changed | 1);
        float strokeWidth = this.$borderColor;
        Function1 onChange = this.$onChange;
        ConfigEntry.render(this.$modifier, this.$shape, this.$backgroundColor, strokeWidth, onChange, composer, $changed);
        return Unit.INSTANCE;
    }
}
