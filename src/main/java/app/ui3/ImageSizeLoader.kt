package app.ui3

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Runs synchronously on the calling thread, since resume is called before the block returns.
 */
suspend fun Uri.getImageSize(context: Context): ImgSize = suspendCoroutine { cont ->
    // Set inJustDecodeBounds to true to get just the dimensions
    val options = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }

    // Only file URIs are read by path; every other scheme goes through the content resolver.
    if (scheme != null && scheme!!.equals("file")) {
        BitmapFactory.decodeFile(path, options)
    } else {
        // This will load just the dimensions without actually loading the bitmap into memory
        context.contentResolver.openInputStream(this).use {
            BitmapFactory.decodeStream(it, null, options)
        }
    }

    // Get width and height
    val width = options.outWidth
    // Both stay -1 when the bounds cannot be read.
    val height = options.outHeight

    // Resume continuation with the width and height
    cont.resume(ImgSize(width, height))
}

/**
 * A null receiver gives 0 by 0, while an unreadable path gives -1 by -1.
 */
suspend fun Uri?.getImageSize(): ImgSize {
    return this?.getImageSizeFromLocalFile()?: ImgSize(0, 0)
}

private suspend fun Uri.getImageSizeFromLocalFile(): ImgSize= suspendCoroutine { cont ->
    val options = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }
    // Reads the path directly whatever the scheme, so content URIs produce no bounds.
    BitmapFactory.decodeFile(path, options)
    cont.resume(ImgSize(options.outWidth, options.outHeight))
}
