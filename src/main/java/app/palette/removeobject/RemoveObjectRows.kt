/*
 * Turns stored remove-object rows into the request manager's types: uploading rows into uploads,
 * tracking rows into tracked items, and processed rows into download results, copying each field
 * as it is.
 */
package app.palette.removeobject

import app.image.descriptor.DownloadResult
import app.image.descriptor.RemoveObjectUpload
import app.tracker.TrackedItem

/* The remove-object rows as the request manager works on them. */

fun PaletteRemoveObjectUploadingEntity.toUploadAction() = RemoveObjectUpload(
    id = id,
    label = mode,
    inputImagePath = inputImagePath,
    inputMaskPath = inputMaskPath,
    targetWidth = targetWidth,
    targetHeight = targetHeight,
)

/** A tracking row is tracked by its token (TrackedItem.key). */
fun PaletteRemoveObjectTrackingEntity.toTrackedItem(): TrackedItem = this

/**
 * Field names change here: the image id becomes token, the URL list becomes paths, the local paths
 * become files, and the input image path travels as comment.
 */
fun PaletteRemoveObjectProcessedEntity.toDownloadResult() = DownloadResult(
    id = id,
    label = mode,
    token = imageId,
    code = status,
    paths = imageUrl,
    files = imagePath,
    flag = markedForSuccessOperation,
    comment = inputImagePath,
)
