/*
 * Reacts to accessibility being switched on or off by refreshing a field on the wrapped delegate.
 */
package app.platform.view;

import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.platform.d_2;

import app.collections.EmptyItems;

public final class AccessibilityStateForwarder implements AccessibilityManager.AccessibilityStateChangeListener {
    public final d_2 delegate;

    public AccessibilityStateForwarder(d_2 delegate) {
        this.delegate = delegate;
    }

    @Override // android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener
    public final void onAccessibilityStateChanged(boolean z4) {
        d_2 delegate = this.delegate;
        // When enabled, -1 sets every bit of the feedback-type mask, so services of all feedback
        // kinds are listed. When disabled, EmptyItems.INSTANCE is stored without querying the
        // manager.
        delegate.k = z4 ? delegate.g_3.getEnabledAccessibilityServiceList(-1) : EmptyItems.INSTANCE;
    }
}
