package app.quanomex.dao

import app.state4.QuanomexItemEntity
import app.state4.QuanomexRequestEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room-style DAO. The Flow members re-emit when the rows change, and the suspend members run one
 * write or lookup.
 */
interface QuanomexDao {
    suspend fun getRequest(requestId: String): QuanomexRequestEntity?

    fun observeRequest(requestId: String): Flow<QuanomexRequestEntity?>

    suspend fun markRequestSeen(requestId: String)

    suspend fun deleteRequest(requestId: String)

    suspend fun clearAll()

    /**
     * Returns null when no request matches both the query and the file name.
     */
    suspend fun findRequestByPath(query: String, fileName: String): QuanomexRequestEntity?

    suspend fun storeRequest(request: QuanomexRequestEntity)

    suspend fun insertPendingRequest(request: QuanomexRequestEntity)

    fun observeAllRequests(): Flow<List<QuanomexRequestEntity>>

    fun observeRequestById(requestId: String): Flow<QuanomexRequestEntity?>

    /**
     * This stores the processed item row, not a request row.
     */
    suspend fun storeProcessedRequest(fileName: QuanomexItemEntity)

    suspend fun updateStatus(fileName: String)

    suspend fun updateRequest(fileName: String)

    suspend fun updateRequestValue(requestId: String, value: String)
}
