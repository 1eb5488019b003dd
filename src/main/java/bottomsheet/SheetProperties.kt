/*
 * Holds the secure-flag policy and the back-press and outside-click dismissal switches.
 */
package bottomsheet

import androidx.compose.ui.window.SecureFlagPolicy

data class SheetProperties(
    val windowType: SecureFlagPolicy,
    val dismissOnBackPress: Boolean,
    val dismissOnClickOutside: Boolean
)
