/*
 * Forwards every global-layout callback from a ViewTreeObserver straight to M on the wrapped view.
 * It does nothing else and keeps no state.
 */
package app.platform.view;

import android.view.ViewTreeObserver;

public final class GlobalLayoutForwarder implements ViewTreeObserver.OnGlobalLayoutListener {
    public final androidx.compose.ui.platform.a_2 view;

    public GlobalLayoutForwarder(androidx.compose.ui.platform.a_2 view) {
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        this.view.M();
    }
}
