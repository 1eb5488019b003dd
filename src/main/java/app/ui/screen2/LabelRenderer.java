/*
 * Captures a string resource id, a string value and a help callback, and calls
 * PaletteStylizationScreenKt.decreaseEstimateTime again with them and a given Composer.
 */
package app.ui.screen2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabelRenderer implements Function2 {
    public final int $stringResId$inlined;
    public final String $value$inlined;
    public final Function1 $onHelp;
    public final int $$changed;

    public LabelRenderer(int i, String str, Function1 function1, int i2) {
        this.$stringResId$inlined = i;
        this.$value$inlined = str;
        this.$onHelp = function1;
        this.$$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is set on the stored flags before updateChangedFlags; the id comes first in
        // the call and the string second.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        PaletteStylizationScreenKt.decreaseEstimateTime(this.$stringResId$inlined, this.$value$inlined, this.$onHelp, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
