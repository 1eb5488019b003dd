package app.quanomex.dao

import B8.Y_2
import androidx.room.withTransaction
import app.quanomex.requests.PushCallbacks
import app.network.result.ApiResponse
import app.network.result.DataSourceException
import app.network.result.Result
import app.network.result.toDataSourceException
import app.state4.QuanomexItemEntity
import app.state4.QuanomexRequestEntity
import app.utils.data.NetworkHandler
import app.utils.data.NetworkStatusTracker
import java.util.Date
import java.io.File
import java.util.UUID

/**
 * Wraps the local store and remote source. Network calls return a Result instead of throwing.
 */
class QuanomexRepository(
    private val remoteDataSource: QuanomexRemoteDataSource,
    private val localDataSource: QuanomexLocalDataSource,
    private val networkStatusTracker: NetworkStatusTracker,
    private val networkHandler: NetworkHandler,
) {
    private val pendingRequests = mutableSetOf<UUID>()

    suspend fun sendRequest(
        endpoint: String,
        payload: String,
        type: String,
        tag: String,
        path: String,
        mime: QuanomexItemEntity.ItemType,
    ) {
        val dao = localDataSource.dao
        // The lookup and the item insert share one Room transaction, so a failure rolls back the
        // whole step.
        localDataSource.db.withTransaction {
            dao.getRequest(endpoint)
            // The endpoint doubles as the item key. The item is stored with the current time and
            // both flags false.
            val storedItem = QuanomexItemEntity(
                endpoint,
                path,
                tag,
                "",
                Date().time,
                type,
                false,
                mime,
                payload,
                false,
            )
            dao.storeProcessedRequest(storedItem)
        }
    }

    suspend fun loadRequest(requestKey: String) {
        localDataSource.dao.getRequest(requestKey)
    }

    suspend fun uploadFile(
        callbacks: PushCallbacks,
        file: File,
        endpoint: String,
    ): Result<Unit> {
        // When offline, this fails fast with NetworkDataSourceException and never calls the remote
        // source.
        if (!networkHandler.isConnected()) {
            return Result.Error(DataSourceException.NetworkDataSourceException())
        }
        val response = remoteDataSource.longFileRequest(
            callbacks = callbacks,
            body = file,
            endpoint = endpoint,
        )
        // Each ApiResponse error becomes a DataSourceException, so callers handle one error type.
        return when (response) {
            is ApiResponse.Success -> Result.Success(response.data)
            is ApiResponse.Error -> Result.Error(response.error.toDataSourceException())
        }
    }

    suspend fun shortRequest(
        endpoint: String,
        body: File,
        request: Y_2,
    ): Result<Unit> {
        // The same offline guard as uploadFile applies, so no request is built without a
        // connection.
        if (!networkHandler.isConnected()) {
            return Result.Error(DataSourceException.NetworkDataSourceException())
        }
        val response = remoteDataSource.shortRequest(
            file = body,
            endpoint = endpoint,
            bodyType = request,
        )
        return when (response) {
            is ApiResponse.Success -> Result.Success(response.data)
            is ApiResponse.Error -> Result.Error(response.error.toDataSourceException())
        }
    }

    suspend fun track(requestKey: String): Result<Unit> {
        // Tracking also needs a connection. When offline, the remote query is skipped and a
        // network error is returned.
        if (!networkHandler.isConnected()) {
            return Result.Error(DataSourceException.NetworkDataSourceException())
        }
        val response = remoteDataSource.track(queryKey = requestKey)
        return when (response) {
            is ApiResponse.Error -> Result.Error(response.error.toDataSourceException())
            is ApiResponse.Success -> Result.Success(response.data)
        }
    }

    /**
     * This only writes locally, and nothing is sent until a later upload.
     */
    suspend fun saveRequest(request: QuanomexRequestEntity) {
        localDataSource.dao.insertPendingRequest(request)
    }
}
