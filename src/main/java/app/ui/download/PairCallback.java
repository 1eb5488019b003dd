/*
 * When called with a Composer and an Integer, re-invokes ActionResultItemKt.ActionResultItem with
 * the five captured values. The Integer argument is only dereferenced, which throws if it is null.
 * The changed flags passed on come from the stored paramA, not from the call.
 */
package app.ui.download;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.actions.ActionResult;
import app.state.StateHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PairCallback implements Function2 {
    public final ActionResult.ActionResultA result;
    public final StateHolder stateHolder;
    public final Function0 handler;
    public final Function1 callback2;
    public final Function1 callback3;

    /**
     * Changed-flag bits captured when the callback was built and reused on every invocation.
     */
    public final int paramA;

    public PairCallback(
            final ActionResult.ActionResultA result,
            final StateHolder stateHolder,
            final Function0 handler,
            final Function1 callback2,
            final Function1 callback3,
            final int paramA) {
        this.result = result;
        this.stateHolder = stateHolder;
        this.handler = handler;
        this.callback2 = callback2;
        this.callback3 = callback3;
        this.paramA = paramA;
    }

    @Override
    public final Object invoke(final Object paramA, final Object paramB) {
        final Composer composer = (Composer) paramA;
        ((Integer) paramB).getClass();
        // Setting bit 0 before updateChangedFlags marks the call as forced; for example, a stored
        // 6 is passed in as 7.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.paramA | 1);

        final Function1 callback2 = this.callback2;
        final Function1 callback3 = this.callback3;

        ActionResultItemKt.ActionResultItem(this.result, this.stateHolder, this.handler, callback2, callback3, composer, changed);
        return Unit.INSTANCE;
    }
}
