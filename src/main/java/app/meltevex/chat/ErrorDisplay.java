package app.meltevex.chat;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import w3.A2_2;
import w3.S1_2;

public final class ErrorDisplay implements Function1 {
    public final Context context;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final S1_2 snackbarHost;
    public final ChatViewModel viewModel;

    public ErrorDisplay(ChatViewModel chatViewModel, S1_2 snackbarHost, kotlinx.coroutines.CoroutineScope scope, Context context) {
        this.viewModel = chatViewModel;
        this.snackbarHost = snackbarHost;
        this.scope = scope;
        this.context = context;
    }

    @Override // nb.Function1
    public final Object invoke(Object value) {
        E2.h_2 status = (E2.h_2) value;
        Intrinsics.checkNotNullParameter(status, "status");
        // When the status passes E2.i_2.a, it triggers the send rate limiter; otherwise it shows a
        // short snackbar message from a string resource.
        if (E2.i_2.a(status)) {
            this.viewModel.sendRateLimiter.a(Unit.INSTANCE);
        } else {
            A2_2 hostState = this.snackbarHost.b;
            String message = this.context.getString(2131689731);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            app.ui3.HelperFunctionKt.showShortMessage(hostState, this.scope, message);
        }
        return Unit.INSTANCE;
    }
}
