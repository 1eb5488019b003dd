/*
 * Re-runs PaletteStateSwitcher with the captured screen state, sink and action, passing the stored
 * changed mask with bit 0 set.
 */
package app.palette.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import navigation.EventSink;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableUpdateLambda implements Function2 {
    public final PaletteScreenState screenState;
    public final EventSink sink;
    public final Function0 onAction;
    public final int changed;

    public ComposableUpdateLambda(PaletteScreenState screenState, EventSink sink, Function0 onAction, int changed) {
        this.screenState = screenState;
        this.sink = sink;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // The changed value passed into invoke is ignored. Only the stored mask, ORed with 1, goes
        // through updateChangedFlags, so a stored 2 becomes 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BannerListDto.PaletteStateSwitcher(this.screenState, this.sink, this.onAction, (Composer) composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
