/*
 * A thin circular spinner.
 */
package components

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A spinning progress circle as tall as [modifier] makes it, drawn in [color]. */
@Composable
fun AppProgressIndicator(modifier: Modifier = Modifier, color: Color) {
    // aspectRatio(1f) makes the circle square from the one size the modifier sets, e.g. height 24
    // dp gives 24×24 dp; the stroke is 2 dp.
    CircularProgressIndicator(modifier = modifier.aspectRatio(1f), color = color, strokeWidth = 2.dp)
}
