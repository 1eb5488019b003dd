/*
 * Wraps content in a Box under an overridden LocalLayoutDirection, so everything inside lays out
 * in that direction. The direction is right-to-left unless the caller passes another. The second
 * overload also accepts a FocusState and otherwise has the same body.
 */
package app.compose4

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection

@Composable
fun LocalizedContent(
    id: Int,
    content: @Composable () -> Unit,
    modifier: Modifier, // هذا الـ modifier هنا مخصص لتغليف المحتوى بأكمله
    layoutDirection: LayoutDirection =
        LayoutDirection.Rtl,
) {
    // The provider encloses the Box so that the modifier's own layout also sees the overridden
    // direction.
    CompositionLocalProvider(
        androidx.compose.ui.platform.LocalLayoutDirection provides
            layoutDirection,
    ) {
        Box(modifier) {
            content()
        }
    }
}


@Composable
fun LocalizedContent(
    id: Int,
    content: @Composable () -> Unit,
    modifier: Modifier, // هذا الـ modifier هنا مخصص لتغليف المحتوى بأكمله
    state: FocusState,
    layoutDirection: LayoutDirection =
        LayoutDirection.Rtl,
) {
    CompositionLocalProvider(
        androidx.compose.ui.platform.LocalLayoutDirection provides
            layoutDirection,
    ) {
        Box(modifier) {
            content()
        }
    }
}
