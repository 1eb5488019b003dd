/*
 * Supplies right-to-left layout, the activity's event handler and its permission cache as
 * composition locals, then draws the themed app inside them.
 */
package ai.ralrevia.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.analytics.LocalEventHandler
import app.net.sse.LocalPermissionCache
import androidx.navigation.NavHostController

@Composable
fun MainActivityContent(
    activity: MainActivity,
    content: NavHostController
) {
    // Composables read these values through the locals only while composed inside this block.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalEventHandler provides activity.eventHandler,
        LocalPermissionCache provides activity.permissionCache
    ) {
        AppThemeContent(content)
    }
}
