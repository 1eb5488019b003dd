package app.palette.editbrush

import androidx.compose.ui.unit.IntSize

/**
 * preProcessing and postProcessing stay true while a background job runs; imageSize starts as
 * IntSize.Zero until the image is measured.
 */
data class PaletteChangeBackgroundEditBrushScreenState(val preProcessing: Boolean, val brushHasChanged: Boolean, val canUndo: Boolean, val canRedo: Boolean, val postProcessing: Boolean, val imageSize: IntSize)
