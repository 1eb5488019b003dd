/*
 * Both kind branches take the same two steps in the same order, first postponing through the
 * stored RatingPreferences and then hiding the ViraBottomSheetState; kind only picks which of the
 * two identical paths runs.
 */
package app.grid;

import app.rating.RatingPreferences;
import bottomsheet.ViraBottomSheetState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Postpones the rating prompt and closes the sheet.
public final class DismissAction implements Function0 {
    /**
     * 0 selects the first branch and every other value selects the second.
     */
    public final int kind;
    public final RatingPreferences owner;
    public final ViraBottomSheetState callback;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                owner.postpone();
                callback.hide();
                return Unit.INSTANCE;
            }
            default: {
                RatingPreferences ratingPreferences2 = owner;
                ViraBottomSheetState onDone = callback;
                ratingPreferences2.postpone();
                onDone.hide();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The constructor stores the references without checking them.
     */
    public DismissAction(RatingPreferences ratingPreferences, ViraBottomSheetState onDone, int kind) {
        super();
        this.kind = kind;
        this.owner = ratingPreferences;
        this.callback = onDone;
    }
}
