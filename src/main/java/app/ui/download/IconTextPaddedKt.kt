/*
 * Exposes IconTextPaddedContent's lambda as a single top-level value.
 */
package app.ui.download

import androidx.compose.runtime.Composable

val iconTextPaddedContent: @Composable () -> Unit = IconTextPaddedContent.Instance
