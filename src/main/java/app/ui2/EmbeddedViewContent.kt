/*
 * Sizes an embedded Android view to the largest box with a fixed width-to-height ratio that fits
 * the constraints, then hosts it through AndroidView.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import app.ui.ViewFactory

@Composable
fun BoxWithConstraintsScope.EmbeddedViewContent(context: Context, label: String) {
    val idealRatio = 0.62068963f
    val constraintRatio = maxWidth.value / maxHeight.value
    // Width limits the size when the space is relatively narrower, e.g. 300x600 dp gives 0.5 <
    // 0.62, so 300 x about 483 dp.
    val targetSize = if (idealRatio > constraintRatio) {
        DpSize(maxWidth, maxWidth / idealRatio)
    } else {
        DpSize(maxHeight * idealRatio, maxHeight)
    }
    val viewFactory = ViewFactory(context, 3, label)
    val modifier = Modifier.size(targetSize.width, targetSize.height)
    androidx.compose.ui.viewinterop.AndroidView(
        factory = viewFactory,
        modifier = modifier,
        update = {},
    )
}
