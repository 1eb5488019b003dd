package ui.overlay

import ai.ralrevia.app.R
import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Look of the divider between the before and after images: the line's colour and stroke width in
 * pixels, and the drawable and size of the thumb drawn on it.
 */
data class OverlayStyle(
    val dividerColor: Color = Color.White,
    val dividerWidth: Float = 4f,
    @DrawableRes val thumbResource: Int = R.drawable.ic_slider_arrow,
    val thumbSize: Dp = 36.dp
)
