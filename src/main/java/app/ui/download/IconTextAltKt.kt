/*
 * Exposes IconTextAltContent's lambda as a top-level value shared by callers.
 */
package app.ui.download

import androidx.compose.runtime.Composable

val iconTextAltContent: @Composable () -> Unit = IconTextAltContent.Instance
