/*
 * When invoked, builds a BackgroundJobBlock from the captured flag, callbacks, list and
 * ScreenNavigator, and passes it with the captured scope to Fb.e_2.c.
 */
package app.ui.screen2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import bottomsheet.ScreenNavigator;

public final class BackgroundJob implements Function0 {
    public final Kb.c_2 scope;
    /**
     * Fixed at construction, so every block built here sees the value from when this object was
     * made.
     */
    public final boolean isRunning;
    public final Function1 onFinished;
    public final List visibleReferences;
    public final ScreenNavigator analytics;
    public final Function1 errorHandler;

    public BackgroundJob(Kb.c_2 coroutineScope, boolean z, Function1 function1, List list, ScreenNavigator screenNavigator, Function1 function12) {
        this.scope = coroutineScope;
        this.isRunning = z;
        this.onFinished = function1;
        this.visibleReferences = list;
        this.analytics = screenNavigator;
        this.errorHandler = function12;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A new block is built on every invoke, so repeated calls never share one instance; the
        // trailing null fills the block's last parameter.
        BackgroundJobBlock block = new BackgroundJobBlock(isRunning, onFinished, visibleReferences, analytics, errorHandler, null);
        Fb.e_2.c(scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
