/*
 * Refreshes a field on the wrapped delegate whenever touch exploration is switched on or off.
 */
package app.platform.view;

import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.platform.d_2;

public final class TouchExplorationForwarder implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final d_2 delegate;

    public TouchExplorationForwarder(d_2 delegate) {
        this.delegate = delegate;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean z4) {
        d_2 delegate = this.delegate;
        // The new state z4 is not read: the enabled-service list is queried again in both cases.
        // The accessibility-state listener, by contrast, stores an empty list when accessibility
        // is off.
        delegate.k = delegate.g_3.getEnabledAccessibilityServiceList(-1);
    }
}
