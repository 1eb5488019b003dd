/*
 * Converts an ApiError into a DataSourceException for the data layer.
 */
package app.network.result

fun ApiError.toDataSourceException(): DataSourceException = when (this) {
    is ApiError.HttpError -> DataSourceException.RemoteDataSourceException(body, code)
    is ApiError.IOError -> DataSourceException.IoDataSourceException(exception)
    is ApiError.JsonParseException -> DataSourceException.IoDataSourceException(throwable)
    is ApiError.UnknownApiError -> DataSourceException.IoDataSourceException(throwable)
    // Only HttpError keeps status and body as a remote failure; all other kinds become
    // IoDataSourceException, and EmptyBodyError gets a built IllegalStateException because it
    // carries no throwable.
    ApiError.EmptyBodyError -> DataSourceException.IoDataSourceException(IllegalStateException("empty body"))
}
