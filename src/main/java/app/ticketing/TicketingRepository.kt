/*
 * Puts a connectivity check in front of TicketingRemoteDataSource.getToken and turns its
 * ApiResponse into a Result, mapping errors with toDataSourceException.
 */
package app.ticketing

import app.network.result.ApiResponse
import app.network.result.DataSourceException
import app.network.result.Result
import app.network.result.toDataSourceException
import app.utils.data.NetworkHandler

class TicketingRepository
    constructor(
        private val remoteDataSource: TicketingRemoteDataSource,
        private val networkHandler: NetworkHandler,
    ) {
        suspend fun getToken(): Result<String> {
            // When offline, the token request is never sent and a NetworkDataSourceException
            // result is returned. Nothing is cached, so each call made while connected goes to the
            // network.
            if(!networkHandler.isConnected()) {
                return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
            }
            return when (val response = remoteDataSource.getToken()) {
                is ApiResponse.ErrorResponse -> Result.ErrorResult(
                    response.error.toDataSourceException(),
                )

                is ApiResponse.SuccessResponse -> Result.SuccessResult(response.data)
            }
        }
    }
