/*
 * Names the stage an enhancement transfer is at (upload, track or download), each carrying the
 * stored entity that stage works on; being sealed, a when expression over it must handle Idle and
 * all three stages.
 */
package app.lifecycle

import data.palette.PaletteEnhancementProcessedEntity
import data.palette.PaletteEnhancementTrackingEntity
import data.palette.PaletteEnhancementUploadingEntity

/** The step an enhancement request is at, each holding the stored row it works on. */
sealed interface TransferState {
    data object Idle : TransferState

    data class Upload(val item: PaletteEnhancementUploadingEntity) : TransferState

    data class Track(val item: PaletteEnhancementTrackingEntity) : TransferState

    data class Download(val item: PaletteEnhancementProcessedEntity) : TransferState
}
