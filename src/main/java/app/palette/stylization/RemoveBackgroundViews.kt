/*
 * Copies the three background-removal tables' rows into the read-only views the request manager
 * uses, one field at a time, with renames such as token to trackId and insertTime to insertAt.
 */
package app.palette.stylization

import palette.PaletteProcessedEntity
import palette.PaletteTrackingEntity
import palette.PaletteUploadingEntity
import palette.removebackground.view.PaletteRemoveBackgroundProcessedView
import palette.removebackground.view.PaletteRemoveBackgroundTrackingView
import palette.removebackground.view.PaletteRemoveBackgroundUploadingView

/** The background-removal rows as the request manager reads them. */
fun PaletteUploadingEntity.toView() = PaletteRemoveBackgroundUploadingView(
    createdAt = createdAt,
    id = id,
    srcImagePath = srcImagePath,
    maskImagePath = maskImagePath,
)

/** The tracking row's token is the server id the request is tracked by. */
fun PaletteTrackingEntity.toView() = PaletteRemoveBackgroundTrackingView(
    id = id,
    trackId = token,
    srcImagePath = srcImagePath,
    maskImagePath = maskImagePath,
    processEstimation = processEstimation,
    insertAt = insertTime,
    lastFailure = lastFailureTime,
)

/**
 * A processed row keeps its track id and adds the generated mask's path and the AI status;
 * createdAt is copied unchanged.
 */
fun PaletteProcessedEntity.toView() = PaletteRemoveBackgroundProcessedView(
    id = id,
    trackId = trackId,
    srcImagePath = srcImagePath,
    maskImagePath = maskImagePath,
    generatedMaskPath = generatedMaskPath,
    status = status,
    createdAt = createdAt,
)
