/*
 * Exposes IconTextOtherContent's lambda as a single top-level value.
 */
package app.ui.download

import androidx.compose.runtime.Composable

val iconTextOtherContent: @Composable () -> Unit = IconTextOtherContent.Instance
