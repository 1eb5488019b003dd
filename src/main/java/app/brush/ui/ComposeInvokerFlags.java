/*
 * Re-invokes BrushComposables.BrushProgress with its captured current, total, enabled, active and
 * onClick values when Compose restarts the scope.
 */
package app.brush.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeInvokerFlags implements Function2 {
    public final int current;
    public final int total;
    public final boolean enabled;
    public final boolean active;
    public final Function0 onClick;
    public final int changed;

    public ComposeInvokerFlags(int i, int i2, boolean z, boolean z2, Function0 function0, int i3) {
        this.current = i;
        this.total = i2;
        this.enabled = z;
        this.active = z2;
        this.onClick = function0;
        this.changed = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // As in the toolbar restarter, the passed integer is discarded, and changed | 1 goes
        // through updateChangedFlags before BrushProgress runs.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BrushComposables.BrushProgress(this.current, this.total, this.enabled, this.active, this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
