/*
 * Captures a PromptEvent, an enabled flag and a Function0, and calls ConsentScreenKt.ConsentOption
 * with them and the given Composer each time it is invoked.
 */
package app.ui.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import prompt.PromptEvent;

public final class ToggleRenderer implements Function2 {
    public final PromptEvent $state;
    public final boolean $enabled;
    public final Function0 $content;
    public final int $$changed;

    public ToggleRenderer(PromptEvent promptEvent, boolean z, Function0 function0, int i) {
        this.$state = promptEvent;
        this.$enabled = z;
        this.$content = function0;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags are the only argument recomputed, with the low bit set before
        // updateChangedFlags; the rest are passed as captured.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ConsentScreenKt.ConsentOption(this.$state, this.$enabled, this.$content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
