/*
 * Exposes IconTextCopyContent's lambda as a top-level value shared by callers.
 */
package app.ui.download

import androidx.compose.runtime.Composable

val iconTextCopyContent: @Composable () -> Unit = IconTextCopyContent.Instance
