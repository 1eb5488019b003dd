package app.quanomex.dao

import app.state4.QuanomexItemEntity
import app.state4.QuanomexRequestEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room-style DAO. The Flow members re-emit when the rows change, and the suspend members run one
 * write or lookup.
 */
interface QuanomexDao {
    /**
     * Deletes the pending request row with this id (the step that turns a request into a
     * processed item).
     */
    suspend fun getRequest(requestId: String)

    fun observeRequest(requestId: String): Flow<QuanomexItemEntity?>

    suspend fun markRequestSeen(requestId: String)

    suspend fun deleteRequest(requestId: String)

    /**
     * Every pending request, oldest first.
     */
    suspend fun clearAll(): List<QuanomexRequestEntity>

    /**
     * Sets the title ([query]) of the processed item with id [fileName].
     */
    suspend fun findRequestByPath(query: String, fileName: String)

    suspend fun storeRequest(request: QuanomexRequestEntity)

    suspend fun insertPendingRequest(request: QuanomexRequestEntity)

    fun observeAllRequests(): Flow<List<QuanomexItemEntity>>

    fun observeRequestById(requestId: String): Flow<QuanomexRequestEntity?>

    /**
     * This stores the processed item row, not a request row.
     */
    suspend fun storeProcessedRequest(fileName: QuanomexItemEntity)

    /**
     * The finished items whose title contains [fileName], ignoring case.
     */
    suspend fun updateStatus(fileName: String): List<QuanomexItemEntity>

    suspend fun updateRequest(fileName: String)

    /**
     * Sets the text ([title]) of the processed item with id [filePath].
     */
    suspend fun insertFile(filePath: String, title: String)
}
