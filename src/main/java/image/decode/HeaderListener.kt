/*
 * Receives the image header from ImageDecoder and sets up the decode before any pixels are read:
 * target size, partial-image listener, allocator, memory policy, color space and
 * premultiplication. It computes the output size from the request options. When that size differs
 * from the source size, it derives a scale multiplier. The shared Ref.BooleanRef records whether
 * that multiplier shrinks the image, so the owning decoder can report the result as sampled.
 */
package image.decode

import android.graphics.ImageDecoder
import app.di2.ConfigFlags
import util.HardwareBitmapPolicy
import kotlin.jvm.internal.Ref
import request.ImageRequests
import request.Settings
import size.Precision
import kotlin.math.roundToInt

internal class HeaderListener(
    private val decoder: StaticImageDecoder,
    private val sizeHolder: Ref.BooleanRef,
) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(
        imageDecoder: ImageDecoder,
        info: ImageDecoder.ImageInfo,
        source: ImageDecoder.Source,
    ) {
        val size = info.size
        val srcWidth = size.width
        val srcHeight = size.height
        val outSize = DecodeUtils.computeSize(
            srcWidth, srcHeight,
            decoder.options.size,
            decoder.options.scale,
            ConfigFlags.get(decoder.options, Settings.sizeOverride),
        )
        // computeSize packs both dimensions into one Long, width in the high 32 bits and height in
        // the low 32, so (100L shl 32) or 200 unpacks to 100 by 200.
        val dstWidth = (outSize shr 32).toInt()
        val dstHeight = (outSize and 0xffffffffL).toInt()

        // If a source dimension is not positive, or the size is unchanged, no target size is set
        // and the decoder keeps its native size.
        if (srcWidth > 0 && srcHeight > 0 && (srcWidth != dstWidth || srcHeight != dstHeight)) {
            val multiplier = DecodeUtils.computeScale(
                srcWidth, srcHeight, dstWidth, dstHeight, decoder.options.scale,
            )
            // Only a multiplier below 1 counts as sampling. Enlarging is applied only under EXACT
            // precision, while shrinking is always applied: a multiplier of 0.5 on 400x300 sets a
            // target of 200x150.
            sizeHolder.value = multiplier < 1.0
            if (sizeHolder.value || decoder.options.precision == Precision.EXACT) {
                imageDecoder.setTargetSize(
                    (multiplier * srcWidth).roundToInt(),
                    (multiplier * srcHeight).roundToInt(),
                )
            }
        }

        imageDecoder.setOnPartialImageListener(PartialImageListener())
        imageDecoder.allocator =
            if (HardwareBitmapPolicy.isAllowed(ImageRequests.getConfig(decoder.options))) {
                ImageDecoder.ALLOCATOR_HARDWARE
            } else {
                ImageDecoder.ALLOCATOR_SOFTWARE
            }
        imageDecoder.setMemorySizePolicy(
            if (!ConfigFlags.get(decoder.options, ImageRequests.lowRamKey)) {
                ImageDecoder.MEMORY_POLICY_DEFAULT
            } else {
                ImageDecoder.MEMORY_POLICY_LOW_RAM
            },
        )
        // The target color space is set only when one is configured.
        if (ConfigFlags.get(decoder.options, ImageRequests.colorSpaceKey) != null) {
            imageDecoder.setTargetColorSpace(ConfigFlags.get(decoder.options, ImageRequests.colorSpaceKey))
        }
        // Unpremultiplied output is required exactly when the premultiply flag is off.
        imageDecoder.setUnpremultipliedRequired(!ConfigFlags.get(decoder.options, ImageRequests.premultiplyKey))
    }
}
