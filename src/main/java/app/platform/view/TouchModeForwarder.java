package app.platform.view;

import android.view.ViewTreeObserver;

import androidx.compose.ui.input.InputMode;
import androidx.compose.ui.input.InputModeManagerImpl;

public final class TouchModeForwarder implements ViewTreeObserver.OnTouchModeChangeListener {
    public final androidx.compose.ui.platform.AndroidComposeView view;

    public TouchModeForwarder(androidx.compose.ui.platform.AndroidComposeView view) {
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnTouchModeChangeListener
    public final void onTouchModeChanged(boolean z4) {
        // Wraps the flag in a new InputKind on each change and stores it in the holder's mode
        // state.
        InputModeManagerImpl holder = this.view._inputModeManager;
        // 1 while in touch mode, 2 otherwise
        int mode = z4 ? 1 : 2;
        InputMode kind = new InputMode(mode);
        holder.inputMode$delegate.setValue(kind);
    }
}
