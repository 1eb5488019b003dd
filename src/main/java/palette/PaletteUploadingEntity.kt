package palette

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A remove-background request whose image and mask are still being uploaded.
 */
@Entity(tableName = "PaletteRemoveBackgroundUploadingEntity")
data class PaletteUploadingEntity(
    @JvmField val createdAt: Long,
    @PrimaryKey
    @JvmField val id: String,
    @JvmField val srcImagePath: String,
    @JvmField val maskImagePath: String,
)
