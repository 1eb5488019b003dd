package palette

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.utils.data.SystemAndBootTime

/**
 * A remove-background request the server has taken; token is the server's id to poll.
 */
@Entity(tableName = "PaletteRemoveBackgroundTrackingEntity")
data class PaletteTrackingEntity(
    @PrimaryKey
    @JvmField val id: String,
    @JvmField val token: String,
    @JvmField val srcImagePath: String,
    @JvmField val maskImagePath: String,
    @JvmField val processEstimation: Int?,
    @JvmField val insertTime: SystemAndBootTime,
    @JvmField val lastFailureTime: SystemAndBootTime?,
)
