/*
 * Carries the outcome handed to callers above the network layer: success with data, or an error
 * holding a DataSourceException.
 */
package app.network.result

sealed class Result<out T> {

    data class SuccessResult<out T>(val data: T) : Result<T>(){
        override fun toString(): String {
            return "Success(data=$data)"
        }
    }

    /**
     * ErrorResult holds no data, so T only fixes its type; covariance lets it stand in for a
     * Result of any subtype.
     */
    data class ErrorResult<out T>(
        val error: DataSourceException
    ) : Result<T>() {
        override fun toString(): String {
            return "Error(error=$error)"
        }
    }

    override fun toString(): String {
        return when (this) {
            is SuccessResult -> "Success[data=$data]"
            is ErrorResult -> "Error[error=$error]"
        }
    }
}
