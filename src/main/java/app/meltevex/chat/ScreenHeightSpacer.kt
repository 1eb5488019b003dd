/*
 * Adds a spacer in an animated-visibility scope whose height is the configured screen height minus
 * 100 dp.
 */
package app.meltevex.chat

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun AnimatedVisibilityScope.ScreenHeightSpacer(
    configuration: Configuration,
) {
    val height = with(configuration) {
        screenHeightDp.dp
    }

    val buffer = 100.dp
    // For example, a screenHeightDp of 800 gives a spacer 700 dp tall.
    val size = height - buffer
    Spacer(modifier = Modifier.height(size))
}
