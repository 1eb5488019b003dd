/*
 * Defers an ActionHandler behind a debounced click by wrapping itself: a non-zero kind hands
 * debounceClick a fresh kind-0 copy, and that copy's invoke calls the handler directly.
 */
package app.grid;

import app.ui.download.ActionHandler;
import app.ui3.SafeClick;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Kind 0 runs the stored action; any other kind runs it through a debounced click.
public final class DeferredAction implements Function0 {
    public final int kind;
    public final ActionHandler action;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                // The copy must have kind 0; a non-zero kind here would only wrap again and never
                // reach action.invoke().
                SafeClick.debounceClick(new DeferredAction(action, 0));
                return Unit.INSTANCE;
            }
        }
    }

    public DeferredAction(ActionHandler action, int kind) {
        super();
        this.kind = kind;
        this.action = action;
    }
}
