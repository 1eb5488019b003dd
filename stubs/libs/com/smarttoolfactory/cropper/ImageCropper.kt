// Stand-in for the Compose cropper library's ImageCropper (com.smarttoolfactory.cropper), which no reachable
// registry serves. It shows the image fitted in its box with a crop rectangle over it: dragging inside the
// rectangle moves it, dragging near a corner resizes it (Dynamic type only), never below minDimension. When
// crop turns true it calls onCropStart, cuts that rectangle out of the image and hands it to onCropSuccess.
package com.smarttoolfactory.cropper

import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.smarttoolfactory.cropper.settings.CropProperties
import com.smarttoolfactory.cropper.settings.CropStyle
import com.smarttoolfactory.cropper.settings.CropType
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

@Composable
fun ImageCropper(
    modifier: Modifier = Modifier,
    imageBitmap: ImageBitmap,
    contentDescription: String?,
    cropStyle: CropStyle,
    cropProperties: CropProperties,
    filterQuality: FilterQuality,
    crop: Boolean,
    backgroundColor: Color,
    onCropStart: () -> Unit,
    onCropSuccess: (ImageBitmap) -> Unit,
    overlay: (@Composable () -> Unit)? = null
) {
    val imageSize = Size(imageBitmap.width.toFloat(), imageBitmap.height.toFloat())
    // The crop rectangle in image pixels; it starts as the whole image.
    var cropRect by remember(imageBitmap) { mutableStateOf(Rect(Offset.Zero, imageSize)) }
    var boxSize by remember { mutableStateOf(Size.Zero) }

    LaunchedEffect(crop) {
        if (crop) {
            onCropStart()
            val r = cropRect
            val x = r.left.roundToInt().coerceIn(0, imageBitmap.width - 1)
            val y = r.top.roundToInt().coerceIn(0, imageBitmap.height - 1)
            val w = r.width.roundToInt().coerceIn(1, imageBitmap.width - x)
            val h = r.height.roundToInt().coerceIn(1, imageBitmap.height - y)
            // Every crop is cut and framed as a plain rectangle here, whatever
            // cropProperties.cropOutlineProperty holds. The library's cropper shapes its overlay
            // and its result by that outline.
            onCropSuccess(Bitmap.createBitmap(imageBitmap.asAndroidBitmap(), x, y, w, h).asImageBitmap())
        }
    }

    Box(modifier = modifier.fillMaxSize().background(backgroundColor)) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .semantics { if (contentDescription != null) this.contentDescription = contentDescription }
                .pointerInput(imageBitmap, cropProperties) {
                    var corner = -1
                    detectDragGestures(
                        onDragStart = { touch ->
                            val scale = fitScale(imageSize, boxSize)
                            val origin = fitOrigin(imageSize, boxSize, scale)
                            val p = (touch - origin) / scale
                            val r = cropRect
                            val reach = cropProperties.handleSize / scale
                            val corners = listOf(r.topLeft, r.topRight, r.bottomLeft, r.bottomRight)
                            corner = if (cropProperties.cropType == CropType.Dynamic) {
                                corners.indexOfFirst { abs(it.x - p.x) <= reach && abs(it.y - p.y) <= reach }
                            } else -1
                            if (corner < 0 && !r.contains(p)) corner = -2
                        },
                        onDrag = { change, drag ->
                            change.consume()
                            val d = drag / fitScale(imageSize, boxSize)
                            cropRect = moveOrResize(cropRect, corner, d, imageSize, cropProperties.minDimension)
                        }
                    )
                }
        ) {
            boxSize = size
            val scale = fitScale(imageSize, size)
            val origin = fitOrigin(imageSize, size, scale)
            drawImage(
                imageBitmap,
                dstOffset = IntOffset(origin.x.roundToInt(), origin.y.roundToInt()),
                dstSize = IntSize((imageSize.width * scale).roundToInt(), (imageSize.height * scale).roundToInt()),
                filterQuality = filterQuality
            )
            val shown = Rect(origin + cropRect.topLeft * scale, origin + cropRect.bottomRight * scale)
            val overlayColor = cropStyle.overlayColor
            drawRect(overlayColor, Offset.Zero, Size(size.width, shown.top))
            drawRect(overlayColor, Offset(0f, shown.bottom), Size(size.width, size.height - shown.bottom))
            drawRect(overlayColor, Offset(0f, shown.top), Size(shown.left, shown.height))
            drawRect(overlayColor, Offset(shown.right, shown.top), Size(size.width - shown.right, shown.height))
            drawRect(cropStyle.frameColor, shown.topLeft, shown.size, style = Stroke(cropStyle.strokeWidth))
            if (cropProperties.cropType == CropType.Dynamic) {
                val half = cropProperties.handleSize / 4
                for (c in listOf(shown.topLeft, shown.topRight, shown.bottomLeft, shown.bottomRight)) {
                    drawRect(cropStyle.frameColor, c - Offset(half, half), Size(half * 2, half * 2))
                }
            }
        }
        overlay?.invoke()
    }
}

private fun fitScale(image: Size, box: Size): Float =
    if (box.width <= 0f || box.height <= 0f) 1f else min(box.width / image.width, box.height / image.height)

private fun fitOrigin(image: Size, box: Size, scale: Float): Offset =
    Offset((box.width - image.width * scale) / 2f, (box.height - image.height * scale) / 2f)

/** corner: 0..3 resizes that corner (top-left, top-right, bottom-left, bottom-right), -1 moves, -2 does nothing. */
private fun moveOrResize(r: Rect, corner: Int, d: Offset, image: Size, minDimension: IntSize?): Rect {
    val minW = min((minDimension?.width ?: 1).toFloat(), image.width)
    val minH = min((minDimension?.height ?: 1).toFloat(), image.height)
    return when (corner) {
        -2 -> r
        -1 -> {
            val dx = d.x.coerceIn(-r.left, image.width - r.right)
            val dy = d.y.coerceIn(-r.top, image.height - r.bottom)
            r.translate(dx, dy)
        }
        else -> {
            var left = r.left; var top = r.top; var right = r.right; var bottom = r.bottom
            if (corner == 0 || corner == 2) left = (left + d.x).coerceIn(0f, right - minW) else right = (right + d.x).coerceIn(left + minW, image.width)
            if (corner == 0 || corner == 1) top = (top + d.y).coerceIn(0f, bottom - minH) else bottom = (bottom + d.y).coerceIn(top + minH, image.height)
            Rect(left, top, right, bottom)
        }
    }
}
