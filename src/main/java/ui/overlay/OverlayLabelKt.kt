/*
 * Draws the comparison divider: a vertical line at the given x, clamped to the box width, and a
 * thumb icon shifted to that x, with color, stroke and thumb taken from OverlayStyle.
 */
package ui.overlay

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Composable
fun DividerOverlay(
    width: Dp,
    height: Dp,
    position: Offset,
    overlayStyle: OverlayStyle
) {
    var thumbPosition = position.x
    val widthPx = with(LocalDensity.current) { width.toPx() }
    // Clamping keeps the line inside the box: in a 300px box an x of 400 draws it at 300, and an x
    // of -20 draws it at 0.
    var linePosition = thumbPosition.coerceIn(0f, widthPx)
    // the thumb is centered on the divider line
    thumbPosition -= widthPx / 2

    // The Box centers the icon, so an offset of x minus half the width puts its center on x: in a
    // 300px box with x = 90, the icon starts at 150 and moves by -60 to 90.
    Box(
        modifier = Modifier.size(width, height),
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            drawLine(
                color = overlayStyle.dividerColor,
                start = Offset(linePosition, 0f),
                end = Offset(linePosition, size.height),
                strokeWidth = overlayStyle.dividerWidth
            )
        }
        // Color.Unspecified keeps the resource's own colors, and the 4dp padding lies inside
        // thumbSize, which shrinks the drawn image.
        Icon(
            painter = painterResource(id = overlayStyle.thumbResource),
            contentDescription = null,
            modifier = Modifier
                .offset { IntOffset(thumbPosition.roundToInt(), 0) }
                .size(overlayStyle.thumbSize)
                .padding(4.dp),
            tint = Color.Unspecified
        )
    }
}
