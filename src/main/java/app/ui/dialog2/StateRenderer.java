/*
 * Captures a DescriptorViewModel, a change callback and two ints, and calls
 * ConsentScreenKt.ConsentScreen again with them and the given Composer when invoked.
 */
package app.ui.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.cyraro.descriptor.DescriptorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateRenderer implements Function2 {
    public final DescriptorViewModel config;
    public final Function1 onChange;
    public final int changed;
    public final int flags;

    public StateRenderer(DescriptorViewModel descriptorViewModel, Function1 function1, int i, int i2) {
        this.config = descriptorViewModel;
        this.onChange = function1;
        this.changed = i;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only changed gets the low bit and goes through updateChangedFlags. flags is passed
        // unchanged as the last argument, after the computed flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function1 function1 = this.onChange;
        int i = this.flags;
        ConsentScreenKt.ConsentScreen(this.config, function1, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
