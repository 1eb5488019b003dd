/*
 * Re-runs the ItemRow composable with the index, label, action and change flags captured when it
 * was created, the shape Compose expects for a restart callback taking a Composer and an Int.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemRowBinder implements Function2 {
    public final int index;
    public final String label;
    public final Function1 action;
    public final int changedFlags;

    public ItemRowBinder(int index, String label, Function1 action, int changedFlags) {
        this.index = index;
        this.label = label;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object objA, Object objB) {
        Composer composer = (Composer) objA;
        ((Integer) objB).intValue();
        // Sets the lowest bit of the captured flags and passes them through updateChangedFlags
        // before the call; the Int argument is only unboxed.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ItemsContentKt.ItemRow(this.index, this.label, this.action, composer, changed);
        return Unit.INSTANCE;
    }
}
