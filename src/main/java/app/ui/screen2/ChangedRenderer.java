/*
 * Captures only the changed flags and calls PaletteStylizationScreenKt.PaletteStylizationScreen
 * again with them and a given Composer.
 */
package app.ui.screen2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChangedRenderer implements Function2 {
    public final int $$changed;

    public ChangedRenderer(int i) {
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Unlike the other renderers, the flags come before the Composer in this call; the low bit
        // is still set before updateChangedFlags.
        PaletteStylizationScreenKt.PaletteStylizationScreen(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
