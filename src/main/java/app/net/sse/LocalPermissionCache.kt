/*
 * Hands the activity's PermissionCache down the composition tree without passing it through each
 * composable.
 */
package app.net.sse

import androidx.compose.runtime.staticCompositionLocalOf
import app.permission.PermissionCache

/**
 * The activity's permission cache for every composable below MainActivityContent.
 */
val LocalPermissionCache = staticCompositionLocalOf<PermissionCache> {
    // With no provider above the reader, reading fails at once instead of yielding a default.
    error("No PermissionCache provided")
}
