package app.palette.editbrush

import geometry.SizeValue

/**
 * preProcessing and postProcessing stay true while a background job runs; imageSize starts as
 * SizeValue(0L) until the image is measured.
 */
data class PaletteChangeBackgroundEditBrushScreenState(val preProcessing: Boolean, val brushHasChanged: Boolean, val canUndo: Boolean, val canRedo: Boolean, val postProcessing: Boolean, val imageSize: SizeValue)
