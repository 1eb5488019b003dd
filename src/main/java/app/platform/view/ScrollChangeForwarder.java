/*
 * Forwards every scroll-changed callback from a ViewTreeObserver straight to M on the wrapped
 * view. It does nothing else and keeps no state.
 */
package app.platform.view;

import android.view.ViewTreeObserver;

public final class ScrollChangeForwarder implements ViewTreeObserver.OnScrollChangedListener {
    public final androidx.compose.ui.platform.a_2 view;

    public ScrollChangeForwarder(androidx.compose.ui.platform.a_2 view) {
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        this.view.M();
    }
}
