/*
 * Adapts a Kotlin Function0 to Android's OnBackInvokedCallback and runs it on each back
 * invocation. A null function turns back events into no-ops.
 */
package app.notification;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

public final class BackInvokedAdapter implements OnBackInvokedCallback {
    public final Function0 callback;

    public BackInvokedAdapter(Function0 function0) {
        this.callback = function0;
    }

    public final void onBackInvoked() {
        Function0 function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
