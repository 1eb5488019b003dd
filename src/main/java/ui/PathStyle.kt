package ui

import androidx.compose.ui.graphics.Color
import app.drawing.BrushMode

// Stroke width, color and brush mode of one drawn path; a path drawn in Erase mode clears what is
// under it.
data class PathStyle(val strokeWidth: Float, val color: Color, val mode: BrushMode) {
    // The brush size is its stroke width.
    val size: Float get() = strokeWidth
}
