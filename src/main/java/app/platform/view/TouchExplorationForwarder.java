package app.platform.view;

import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

public final class TouchExplorationForwarder implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final AndroidComposeViewAccessibilityDelegateCompat delegate;

    public TouchExplorationForwarder(AndroidComposeViewAccessibilityDelegateCompat delegate) {
        this.delegate = delegate;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean z4) {
        AndroidComposeViewAccessibilityDelegateCompat delegate = this.delegate;
        // Re-queries on every change, either direction; -1 requests enabled services of every
        // feedback type.
        delegate.enabledServices = delegate.accessibilityManager.getEnabledAccessibilityServiceList(-1);
    }
}
