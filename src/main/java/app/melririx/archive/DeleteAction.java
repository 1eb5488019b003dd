package app.melririx.archive;

import android.content.Context;

import kotlin.Unit;
import app.onboarding.PermissionRequest;
import app.rating.RatingPreferences;
import bottomsheet.ViraBottomSheetState;
import kotlin.jvm.functions.Function1;
import androidx.compose.material.SnackbarHostState;

/**
 * Sends the file id to player.request and then dismisses the sheet.
 */
public final class DeleteAction implements Function1 {
    public final RatingPreferences player;
    public final ViraBottomSheetState callback;
    public final SnackbarHostState permissions;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Context context;

    public DeleteAction(RatingPreferences player, ViraBottomSheetState callback, SnackbarHostState permissions, kotlinx.coroutines.CoroutineScope scope, Context context) {
        this.player = player;
        this.callback = callback;
        this.permissions = permissions;
        this.scope = scope;
        this.context = context;
    }

    @Override
    public final Object invoke(Object arg1) {
        int fileId = ((Integer) arg1).intValue();
        SnackbarHostState columnScope = this.permissions;
        kotlinx.coroutines.CoroutineScope coroutineContext = this.scope;
        Context context = this.context;

        // The trailing 3 is passed as given to PermissionRequest.
        PermissionRequest dto = new PermissionRequest(columnScope, coroutineContext, context, 3);

        this.player.request(fileId, dto);
        // Dismissal does not depend on whether the request succeeds.
        this.callback.hide();
        return Unit.INSTANCE;
    }
}
