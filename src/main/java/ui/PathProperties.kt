package ui

import androidx.compose.ui.graphics.Color
import app.drawing.BrushMode
// Size, color and mode of a drawn path
data class PathProperties(val size: Float, val color: Color, val mode: BrushMode)
