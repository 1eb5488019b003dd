/*
 * Exposes IconTextLastContent's lambda, which DownloadItemView passes to its menu IconButton.
 */
package app.ui.download

import androidx.compose.runtime.Composable

val iconTextLastContent: @Composable () -> Unit = IconTextLastContent.Instance
