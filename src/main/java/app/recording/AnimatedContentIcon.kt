/*
 * Builds the content lambda for an AnimatedContent keyed on a Boolean. Both branches draw a 32 dp
 * image with no content description.
 */
package app.recording

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ai.ralrevia.app.R
import app.components.ResourceImage

fun AnimatedContentIcon(
    iconRes: Int,
): @Composable AnimatedContentScope.(Boolean) -> Unit = { talking ->
    when(talking) {
        true -> {
            ResourceImage(iconRes,
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
        }
        // A false key always shows the same built-in drawable, whatever iconRes is passed.
        false -> {
            ResourceImage(R.drawable.minimized_margin_remove,
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
        }
    }
}
