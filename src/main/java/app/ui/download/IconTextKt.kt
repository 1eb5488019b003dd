/*
 * Exposes IconTextContent's lambda as one shared top-level value.
 */
package app.ui.download

import androidx.compose.runtime.Composable

val iconTextContent: @Composable () -> Unit = IconTextContent.Instance
