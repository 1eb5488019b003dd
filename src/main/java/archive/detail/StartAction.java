/*
 * A no-argument handler that sends false to a ConsumerAction, then hands a ShowMessageCoroutine,
 * built from the snackbar host and context, to Fb.e_2.c with the stored scope.
 */
package archive.detail;

import android.content.Context;

import w3.A2_2;

public final class StartAction implements nb.a_2 {
    public final ConsumerAction action;
    public final A2_2 snackbarHostState;
    public final Kb.c_2 coroutineScope;
    public final Context context;

    public StartAction(ConsumerAction action, Kb.c_2 scope, A2_2 snackbarHostState, Context context) {
        this.action = action;
        this.coroutineScope = scope;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Boolean falseValue = Boolean.FALSE;
        // The consumer runs first, so its state change happens before the message coroutine is
        // started.
        this.action.invoke(falseValue);
        ShowMessageCoroutine showMessage = new ShowMessageCoroutine(this.snackbarHostState, this.context, null);
        Fb.e_2.c(this.coroutineScope, null, null, showMessage, 3);
        return Za.z_2.a;
    }
}
