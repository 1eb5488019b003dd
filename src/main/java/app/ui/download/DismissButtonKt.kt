/*
 * Exposes DismissButtonContent's lambda as a top-level value shared by callers.
 */
package app.ui.download

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

val dismissButtonContent: @Composable RowScope.() -> Unit = DismissButtonContent.Instance
