/*
 * Stores two untyped values and a callback and, when invoked with a Composer, passes them to one
 * of two composables chosen by kind. Kind 0 reads them as a PaletteCropViewModel, a Function0 and
 * a StateCallbackFunction for PaletteCropKt.CropScreen. Any other kind reads them as a Map, a List
 * and a plain Function1 for ChipSelectionSheet.
 */
package app.wrappers;

import app.ui.dialog2.ChipSelectionKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamsInvoker implements Function2 {
    public final int kind;
    public final int flags;
    public final Object state;
    public final Object content;
    public final Function1 callback;

    /**
     * state and content are cast only inside invoke, so a mismatch between kind and the stored
     * types surfaces as ClassCastException on invoke rather than at construction.
     */
    public ParamsInvoker(final Object obj, final Object obj2, final Function1 callback, final int flags, final int kind) {
        this.kind = kind;
        this.state = obj;
        this.content = obj2;
        this.callback = callback;
        this.flags = flags;
    }

    @Override // Function2
    public final Object invoke(final Object p0, final Object p1) {
        final int kind = this.kind;
        final Composer composer = (Composer) p0;
        final Integer n = (Integer) p1;
        switch (kind) {
            case 0:
                n.intValue();
                PaletteCropKt.CropScreen((PaletteCropViewModel) this.state, (Function0) this.content, (StateCallbackFunction) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
                return Unit.INSTANCE;
            default:
                n.intValue();
                ChipSelectionKt.ChipSelectionSheet((Map) this.state, (List) this.content, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
                return Unit.INSTANCE;
        }
    }
}
