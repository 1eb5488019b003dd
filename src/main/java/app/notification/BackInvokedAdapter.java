package app.notification;

import android.window.OnBackInvokedCallback;

import functions.Fn0;

public final class BackInvokedAdapter implements OnBackInvokedCallback {
    public final Fn0 callback;

    public BackInvokedAdapter(Fn0 function0) {
        this.callback = function0;
    }

    /**
     * A null callback makes back presses do nothing.
     */
    public final void onBackInvoked() {
        Fn0 function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
