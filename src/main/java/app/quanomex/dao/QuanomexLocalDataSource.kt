/*
 * Holds the Room database and its DAO; insertRequest builds a request row with a random UUID and
 * the current time, stores it through the DAO and returns it.
 */
package app.quanomex.dao

import androidx.room.RoomDatabase
import app.state4.QuanomexRequestEntity
import java.util.Date
import java.util.UUID

class QuanomexLocalDataSource(
    val db: RoomDatabase,
    val dao: QuanomexDao,
) {
    suspend fun insertRequest(
        requestId: String,
        status: String,
        type: QuanomexRequestEntity.RequestType,
    ): QuanomexRequestEntity {
        // Fresh id per call, separate from the caller-supplied requestId.
        val id = UUID.randomUUID().toString()
        val request = QuanomexRequestEntity(
            id,
            requestId,
            status,
            Date().time,
            null,
            null,
            null,
            null,
            null,
            type,
            false,
        )
        dao.storeRequest(request)
        return request
    }
}
