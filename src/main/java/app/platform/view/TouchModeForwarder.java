/*
 * Mirrors the view tree's touch-mode changes into an input-mode state held on the wrapped view.
 */
package app.platform.view;

import android.view.ViewTreeObserver;

import app.inputmode.InputKind;
import app.inputmode.InputModeHolder;

public final class TouchModeForwarder implements ViewTreeObserver.OnTouchModeChangeListener {
    public final androidx.compose.ui.platform.a_2 view;

    public TouchModeForwarder(androidx.compose.ui.platform.a_2 view) {
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnTouchModeChangeListener
    public final void onTouchModeChanged(boolean z4) {
        InputModeHolder holder = this.view.A0;
        // 1 while in touch mode, 2 otherwise
        int mode = z4 ? 1 : 2;
        InputKind kind = new InputKind(mode);
        // A new InputKind is built on every change and set as the mode state's value, replacing
        // the earlier object rather than altering it.
        holder.mode.setValue(kind);
    }
}
