/*
 * Captures the arguments of PaletteStylizationScreenKt.ActionButtons, which are three flags, a
 * BackgroundJob, four callbacks and a modifier, and calls it again with them and a given Composer.
 */
package app.ui.screen2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenRenderer implements Function2 {
    public final boolean $isLoading;
    public final boolean $isRunning;
    /**
     * $isLoading, $isRunning and $isVisible share a type, so only their order in the call below
     * keeps them apart.
     */
    public final boolean $isVisible;
    /**
     * Typed as BackgroundJob, so this slot takes that Function0 class rather than any callback.
     */
    public final BackgroundJob $actions;
    public final Function0 $onDelete;
    public final Function0 $onRegenerate;
    /**
     * The four Function0 callbacks are likewise told apart only by position.
     */
    public final Function0 $onCancel;
    public final Function0 $onClearMask;
    public final Modifier $modifier$inlined;
    public final int $$changed;

    public ScreenRenderer(boolean z, boolean z2, boolean z3, BackgroundJob backgroundJob, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Modifier modifier, int i) {
        this.$isLoading = z;
        this.$isRunning = z2;
        this.$isVisible = z3;
        this.$actions = backgroundJob;
        this.$onDelete = function0;
        this.$onRegenerate = function02;
        this.$onCancel = function03;
        this.$onClearMask = function04;
        this.$modifier$inlined = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the changed flags are recomputed, with the low bit set; the locals above are plain
        // copies of fields.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        BackgroundJob backgroundJob = this.$actions;
        Function0 function0 = this.$onClearMask;
        Modifier modifier = this.$modifier$inlined;
        // Arguments follow field declaration order, with the Composer and flags last.
        PaletteStylizationScreenKt.ActionButtons(this.$isLoading, this.$isRunning, this.$isVisible, backgroundJob, this.$onDelete, this.$onRegenerate, this.$onCancel, function0, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
