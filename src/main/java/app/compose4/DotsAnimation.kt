/*
 * Draws a row of count circular dots that pulse one after another. A single infinite transition
 * drives one float per dot, swinging from 0 to 1 and back. Each dot's padding is derived from its
 * float, so the circle grows and shrinks while its slot keeps full size. The states are refilled
 * on every composition and read by index inside the row items.
 */
package app.compose4

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun DotsContent(
    modifier: Modifier,
    count: Int = 3,
    size: Dp = 8.dp,
    spacing: Dp = 8.dp,
    color: Color,
) {
    val durationPerDot = remember { 200 }
    val infiniteTransition = rememberInfiniteTransition(
        label = "transition"
    )
    // Keyed on count, so a new count gets a fresh list; it must hold exactly count entries before
    // the row indexes into it.
    val dotStates = remember(
        count,
        durationPerDot
    ) {
        ArrayList<State<Float>>()
    }
    // The scale animations are called on every composition, so the list is refilled each time.
    dotStates.clear()
    if (dotStates.isEmpty()) {
        // With count 3 and 200 ms per dot, each tween lasts 600 ms and then reverses, and dot i
        // starts i × 200 ms late, so the dots peak in turn.
        for (index in 0 until count) {
            dotStates.add(
                infiniteTransition.animateFloat(
                    initialValue = 0f,
                    targetValue = 1f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(count * durationPerDot),
                        repeatMode = RepeatMode.Reverse,
                        initialStartOffset = StartOffset(index * durationPerDot),
                    ),
                    label = "scale",
                )
            )
        }
    }
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for (index in 0 until count) {
            item {
                // Padding is size × (1 − value) on every side. With 8 dp, value 1 gives no padding
                // and a full 8 dp circle, 0.75 gives 2 dp and a 4 dp circle, and 0.5 or less
                // leaves no area to fill.
                Box(
                    Modifier
                        .size(size)
                        .padding(size * (1 - dotStates[index].value))
                        .background(color, CircleShape)
                )
            }
        }
    }
}
