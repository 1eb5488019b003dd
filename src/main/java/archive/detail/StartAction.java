package archive.detail;

import android.content.Context;

import androidx.compose.material.SnackbarHostState;

public final class StartAction implements kotlin.jvm.functions.Function0 {
    public final ConsumerAction action;
    public final SnackbarHostState snackbarHostState;
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    public final Context context;

    public StartAction(ConsumerAction action, kotlinx.coroutines.CoroutineScope scope, SnackbarHostState snackbarHostState, Context context) {
        this.action = action;
        this.coroutineScope = scope;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Boolean falseValue = Boolean.FALSE;
        // Passes false to the consumer before the message snackbar is launched.
        this.action.invoke(falseValue);
        ShowMessageCoroutine showMessage = new ShowMessageCoroutine(this.snackbarHostState, this.context, null);
        kotlinx.coroutines.BuildersKt.launch$default(this.coroutineScope, null, null, showMessage, 3, null);
        return kotlin.Unit.INSTANCE;
    }
}
