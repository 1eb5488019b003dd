// Stand-in for the Compose cropper library's settings (com.smarttoolfactory.cropper.settings), which no
// reachable registry serves. Only what the app's code calls: the crop type, the outline, the handle size and
// the smallest crop (in image pixels), and the colours the crop frame is drawn with.
package com.smarttoolfactory.cropper.settings

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntSize
import com.smarttoolfactory.cropper.model.OutlineType
import com.smarttoolfactory.cropper.model.RectCropShape

enum class CropType { Dynamic, Static }

data class CropOutlineProperty(val outlineType: OutlineType, val cropOutline: RectCropShape)

data class CropProperties(
    val cropType: CropType,
    val handleSize: Float,
    val cropOutlineProperty: CropOutlineProperty,
    val minDimension: IntSize?
)

data class CropStyle(
    val overlayColor: Color = Color(0x99000000),
    val frameColor: Color = Color.White,
    val strokeWidth: Float = 2f
)

object CropDefaults {
    fun style(): CropStyle = CropStyle()

    fun properties(
        cropType: CropType = CropType.Dynamic,
        handleSize: Float = 60f,
        cropOutlineProperty: CropOutlineProperty = CropOutlineProperty(OutlineType.Rect, RectCropShape(0, "Rect")),
        minDimension: IntSize? = null
    ): CropProperties = CropProperties(cropType, handleSize, cropOutlineProperty, minDimension)
}
