/*
 * Postpones on the rating preferences and then hides the bottom sheet; both kinds run these same
 * two calls in the same order.
 */
package app.ui.actions;

import app.rating.RatingPreferences;
import bottomsheet.ViraBottomSheetState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CompletionTask implements Function0 {
    public final int kind;
    public final RatingPreferences session;
    public final ViraBottomSheetState callback;

    /**
     * kind is stored, but any value gives the same outcome in invoke.
     */
    public CompletionTask(RatingPreferences session, ViraBottomSheetState callback, int kind) {
        this.kind = kind;
        this.session = session;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.session.postpone();
                this.callback.hide();
                return Unit.INSTANCE;
            default:
                this.session.postpone();
                this.callback.hide();
                return Unit.INSTANCE;
        }
    }
}
