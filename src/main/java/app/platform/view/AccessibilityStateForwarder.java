package app.platform.view;

import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

import kotlin.collections.CollectionsKt;

public final class AccessibilityStateForwarder implements AccessibilityManager.AccessibilityStateChangeListener {
    public final AndroidComposeViewAccessibilityDelegateCompat delegate;

    public AccessibilityStateForwarder(AndroidComposeViewAccessibilityDelegateCompat delegate) {
        this.delegate = delegate;
    }

    @Override // android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener
    public final void onAccessibilityStateChanged(boolean z4) {
        AndroidComposeViewAccessibilityDelegateCompat delegate = this.delegate;
        // When turned off, EmptyItems.INSTANCE is stored without querying; -1 requests enabled
        // services of every feedback type.
        delegate.enabledServices = z4 ? delegate.accessibilityManager.getEnabledAccessibilityServiceList(-1) : CollectionsKt.emptyList();
    }
}
