/*
 * Decodes a single still image into a bitmap through ImageDecoder, from a file, asset, file
 * descriptor, resource or buffer. The Factory checks the requested bitmap config and the request's
 * source, and builds a decoder only when it can produce an ImageDecoder.Source; otherwise it
 * returns null. decode waits on the shared CancelHandle, then decodes with a HeaderListener that
 * applies the request options and sets a shared flag if it shrank the image. The handle is
 * released afterwards.
 */
package image.decode

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.os.Build
import android.system.ErrnoException
import android.system.OsConstants
import app.image.BitmapImage
import coroutines.cancel.CancelHandle
import fetch.SourceRequest
import io.SourceType
import kotlin.jvm.internal.Ref
import request.ImageRequestContext
import request.ImageRequests

class StaticImageDecoder(
    private val source: ImageDecoder.Source,
    private val closeable: AutoCloseable,
    val options: ImageRequestContext,
    private val delegate: CancelHandle,
) : NavigationEvent {

    override suspend fun decode(): DecodeResult {
        // The finally block below releases the handle even when decoding throws or returns from
        // inside use.
        delegate.await()
        try {
            val sampled = Ref.BooleanRef()
            // use closes the request's source once decoding finishes, whether it succeeds or
            // throws.
            closeable.use {
                val bitmap = ImageDecoder.decodeBitmap(source, HeaderListener(this, sampled))
                // sampled is read after decodeBitmap returns, so it already holds whatever the
                // header callback set; it stays false when no resize happened.
                return DecodeResult(
                    image = BitmapImage(bitmap, true),
                    isSampled = sampled.value,
                )
            }
        } finally {
            delegate.release()
        }
    }

    class Factory(
        private val delegate: CancelHandle,
    ) : NavigationEvent.Factory {

        override fun create(request: SourceRequest, options: ImageRequestContext): NavigationEvent? {
            // Only ARGB_8888 and HARDWARE configs are decoded here.
            val config = ImageRequests.getConfig(options)
            if (config != Bitmap.Config.ARGB_8888 && config != Bitmap.Config.HARDWARE) return null

            val data = request.source
            val context = options.context

            val source: ImageDecoder.Source? = data.let { s ->
                val file = if (s.type() == SourceType.FILE) s.file() else null
                // A file-backed source takes priority over any metadata the source carries.
                if (file != null) {
                    ImageDecoder.createSource(file.file());
                } else {
                    val meta = s.metadata()
                    when {
                        meta is AssetMetadata ->
                            ImageDecoder.createSource(context.assets, meta.path);
                        // Descriptor sources need API 29 or higher; on older versions this branch
                        // is skipped and the result is null.
                        meta is FdMetadata && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                            val afd = meta.asset
                            val fd = try {
                                // Seeks to the asset's start offset so decoding begins at the
                                // asset rather than the start of the file; a failed seek gives a
                                // null descriptor and no source.
                                android.system.Os.lseek(
                                    afd.fileDescriptor,
                                    afd.startOffset,
                                    OsConstants.SEEK_SET,
                                )
                                afd.fileDescriptor
                            } catch (e: ErrnoException) {
                                null
                            }
                            fd?.let { ImageDecoder.createSource { afd } }
                        }
                        // Resources are used only when they belong to this app's own package; any
                        // other package falls through to null.
                        meta is ResourceMetadata &&
                                meta.packageName == context.packageName ->
                            ImageDecoder.createSource(context.resources, meta.resId)
                        meta is BufferMetadata ->
                            ImageDecoder.createSource(meta.buffer);
                        else -> null
                    }
                }
            }

            // The request source is passed as the closeable, so decode closes it after use.
            return source?.let { StaticImageDecoder(it, data, options, delegate) }
        }
    }
}
