package palette

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A finished remove-background request: the generated mask is downloaded to generatedMaskPath.
 */
@Entity(tableName = "PaletteRemoveBackgroundProcessedEntity")
data class PaletteProcessedEntity(
    @PrimaryKey
    @JvmField val id: String,
    @JvmField val trackId: String,
    @JvmField val srcImagePath: String,
    @JvmField val maskImagePath: String,
    @JvmField val generatedMaskPath: String,
    @JvmField val status: Int?,
    @JvmField val createdAt: Long,
)
