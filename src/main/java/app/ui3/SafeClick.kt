package app.ui3

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.inspectable

// Time of the last accepted click
private var lastClickTime = 0L

/**
 * Runs [event] only if at least 300 ms have passed since the last accepted click.
 */
fun debounceClick(event: () -> Unit) {
    // Check if enough time has passed since last click
    if (SystemClock.elapsedRealtime() - lastClickTime < 300) {
        // Rejected clicks do not move the window, so the next click is measured from the last
        // accepted one.
        return
    }

    // Update the last click time
    lastClickTime = SystemClock.elapsedRealtime()

    // Execute the click action
    event()
}

/**
 * Extension function for Modifier that adds click protection without an indication
 */
fun Modifier.safeClickable(
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier = this.inspectable(inspectorInfo = NoInspectorInfo) {
    // Both modifiers share one global timestamp, so a click anywhere blocks clicks elsewhere for
    // 300 ms.
    clickable(
        interactionSource = null,
        indication = null,
        enabled = enabled,
        onClick = { debounceClick(onClick) }
    )
}

/**
 * Extension function for Modifier that adds click protection with the default indication
 */
fun Modifier.safeClickableIndicated(
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier = this.inspectable(inspectorInfo = NoInspectorInfo) {
    // Same debounce as above but keeps the default ripple indication.
    clickable(
        enabled = enabled,
        onClick = { debounceClick(onClick) }
    )
}
