/*
 * Captures one int and the changed flags and calls PaletteStylizationScreenKt.showEstimateTime
 * again with them and a given Composer.
 */
package app.ui.screen2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizeRenderer implements Function2 {
    public final int $cancelAllExceptAudio$inlined;
    public final int $$changed;

    public SizeRenderer(int i, int i2) {
        this.$cancelAllExceptAudio$inlined = i;
        this.$$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The argument order is the captured int, the computed flags, then the Composer last,
        // unlike most calls here where the Composer comes before the flags.
        PaletteStylizationScreenKt.showEstimateTime(this.$cancelAllExceptAudio$inlined, updateChangedFlags, composer);
        return Unit.INSTANCE;
    }
}
