/*
 * Reacts to a permission status result on the chat screen. A granted status pushes Unit.INSTANCE
 * into the view model's rate-limited sender. Any other status shows a short snackbar with the
 * send-failed string, using the scaffold's host state and the given coroutine scope. Each call
 * that does not throw returns Unit.INSTANCE.
 */
package app.meltevex.chat;

import ai.ralrevia.app.R;
import android.content.Context;

import ai.ralrevia.app.features.meltevex.ui.chat.MeltevexChatViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.material.ScaffoldState;
import androidx.compose.material.SnackbarHostState;

public final class ErrorDisplay implements Function1 {
    public final Context context;
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * Named snackbarHost but holds the whole ScaffoldState. Its SnackbarHostState is fetched again
     * on each denied call rather than cached.
     */
    public final ScaffoldState snackbarHost;
    public final MeltevexChatViewModel viewModel;

    public ErrorDisplay(MeltevexChatViewModel chatViewModel, ScaffoldState snackbarHost, kotlinx.coroutines.CoroutineScope scope, Context context) {
        this.viewModel = chatViewModel;
        this.snackbarHost = snackbarHost;
        this.scope = scope;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        com.google.accompanist.permissions.PermissionStatus status = (com.google.accompanist.permissions.PermissionStatus) value;
        // A null status throws here, before either branch runs or any side effect happens.
        Intrinsics.checkNotNullParameter(status, "status");
        // When the permission is granted, it triggers the send rate limiter; otherwise it shows a
        // short snackbar message from a string resource.
        if (com.google.accompanist.permissions.PermissionsUtilKt.isGranted(status)) {
            // The value returned by trySend is discarded, so this handler never reports whether
            // the send was accepted.
            this.viewModel.getRateLimitedSender().trySend(Unit.INSTANCE);
        } else {
            SnackbarHostState hostState = this.snackbarHost.getSnackbarHostState();
            // The string is read from resources on each denial rather than stored. The check below
            // throws if getString returned null.
            String message = this.context.getString(R.string.error_message_send_failed);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            app.ui3.HelperFunctionKt.showShortMessage(hostState, this.scope, message);
        }
        return Unit.INSTANCE;
    }
}
