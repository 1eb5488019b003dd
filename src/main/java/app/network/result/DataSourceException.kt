/*
 * Describes data-layer failures: a remote failure with body and status code, an I/O failure
 * wrapping its cause, or a connection failure. These are plain values, not Throwables, so they are
 * passed inside Result rather than thrown.
 */
package app.network.result

sealed interface DataSourceException {
    data class RemoteDataSourceException(val body:String, val code:Int):DataSourceException
    data class IoDataSourceException(val cause: Throwable):DataSourceException{
        override fun toString(): String {
            return "IOException(cause=$cause)"
        }
    }

    /**
     * toDataSourceException never yields this variant; its message defaults to a fixed text.
     */
    data class NetworkDataSourceException (val message:String = "Network Connection Error") : DataSourceException{
        override fun toString(): String {
            return "NetworkConnectionException(message=$message)"
        }
    }

}
