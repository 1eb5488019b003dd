/*
 * Takes a chosen rating, passes it to RatingPreferences.submitRating with a result handler built
 * from the captured objects, then closes the ScreenNavigator. The constructor used fixes kind and
 * therefore the handler. The one taking an A2_2 and a Context sets kind 0 and builds a
 * RatingSubmitCallback. The one taking a Function1 and a MutableState sets kind 1 and builds a
 * ShareActionHandler. The fields context and flow hold different types for each kind and are cast
 * back in invoke.
 */
package app.grid;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import app.gallery.RatingSubmitCallback;
import app.rating.RatingPreferences;
import app.ui.actions.ShareActionHandler;
import bottomsheet.ScreenNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import w3.A2_2;

// Submits the chosen rating with a kind-specific result handler, then closes the sheet.
public final class IndexedSlotAction implements Function1 {
    public final int kind;
    public final RatingPreferences owner;
    public final ScreenNavigator callback;
    public final Kb.c_2 scope;
    public final Object context;
    public final Object flow;

    @Override
    public final Object invoke(Object p0) {
        int kind = this.kind;
        // Unboxed to int, so the argument must be a non-null Integer.
        final int rating = (Integer) p0;
        switch (kind) {
            case 0: {
                Kb.c_2 coroutineScope = this.scope;
                Context appContext = (Context) this.flow;
                A2_2 host = (A2_2) this.context;
                RatingSubmitCallback submitCallback = new RatingSubmitCallback(host, coroutineScope, appContext);
                // In both branches the rating is submitted before the navigator is closed.
                owner.submitRating(rating, submitCallback);
                callback.close();
                return Unit.INSTANCE;
            }
            default: {
                RatingPreferences feedbackData = owner;
                ScreenNavigator onHide2 = callback;
                // The constant 4 is passed through to ShareActionHandler as given.
                feedbackData.submitRating(rating, new ShareActionHandler(this.scope, (Function1) this.context, (MutableState) this.flow, 4));
                onHide2.close();
                return Unit.INSTANCE;
            }
        }
    }

    public IndexedSlotAction(RatingPreferences feedbackData, ScreenNavigator onHide, Kb.c_2 coroutineScope, Function1 onShare, MutableState context) {
        super();
        this.kind = 1;
        this.owner = feedbackData;
        this.callback = onHide;
        this.scope = coroutineScope;
        this.context = onShare;
        this.flow = context;
    }

    public IndexedSlotAction(RatingPreferences feedbackData, ScreenNavigator onHide, A2_2 host, Kb.c_2 coroutineScope, Context context) {
        super();
        this.kind = 0;
        this.owner = feedbackData;
        this.callback = onHide;
        this.context = host;
        this.scope = coroutineScope;
        this.flow = context;
    }
}
