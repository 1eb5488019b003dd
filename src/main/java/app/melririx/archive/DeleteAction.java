/*
 * Takes a file id and asks RatingPreferences to handle it with a PermissionRequest. The request is
 * built from the stored scope, coroutine context, Android context and the value 3. The screen is
 * then dismissed.
 */
package app.melririx.archive;

import android.content.Context;

import Za.Unit;
import app.onboarding.PermissionRequest;
import app.rating.RatingPreferences;
import bottomsheet.ScreenNavigator;
import nb.Function1;
import w3.A2_2;

public final class DeleteAction implements Function1 {
    public final RatingPreferences player;
    public final ScreenNavigator callback;
    public final A2_2 permissions;
    public final Kb.c_2 scope;
    public final Context context;

    public DeleteAction(RatingPreferences player, ScreenNavigator callback, A2_2 permissions, Kb.c_2 scope, Context context) {
        this.player = player;
        this.callback = callback;
        this.permissions = permissions;
        this.scope = scope;
        this.context = context;
    }

    @Override
    public final Object invoke(Object arg1) {
        // The argument must be a non-null Integer, otherwise the cast or the unboxing throws
        // before anything else runs.
        int fileId = ((Integer) arg1).intValue();
        A2_2 columnScope = this.permissions;
        Kb.c_2 coroutineContext = this.scope;
        Context context = this.context;

        PermissionRequest dto = new PermissionRequest(columnScope, coroutineContext, context, 3);

        // request runs before dismiss, so if request throws, the navigator is not dismissed.
        this.player.request(fileId, dto);
        this.callback.dismiss();
        return Unit.INSTANCE;
    }
}
