package app.compose.state;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeRenderer implements Function2 {
    public final Modifier $modifier;
    public final PickerValues $shape;
    public final float $backgroundColor;
    public final float $borderColor;
    public final Function1 $onChange;
    public final int $$changed;

    public ComposeRenderer(Modifier modifier, PickerValues values, float f, float f2, Function1 onChange, int i2) {
        this.$modifier = modifier;
        this.$shape = values;
        this.$backgroundColor = f;
        this.$borderColor = f2;
        this.$onChange = onChange;
        this.$$changed = i2;
    }

    /**
     * obj must be a Composer; obj2 is ignored.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is set on the stored flags before they are updated and passed on.
        int $changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        float strokeWidth = this.$borderColor;
        Function1 onChange = this.$onChange;
        // Floats go by position: $backgroundColor third, $borderColor fourth, whatever their names
        // suggest.
        ConfigEntry.render(this.$modifier, this.$shape, this.$backgroundColor, strokeWidth, onChange, composer, $changed);
        return Unit.INSTANCE;
    }
}
