/*
 * Outcome of a save: Success with the stored path, or one of two failures that map to user-facing
 * string resources. onSuccess and onFailure run their block only for the matching case and return
 * the same result, so calls can be chained.
 */
package app.files

import android.content.Context
import ai.ralrevia.app.R

sealed interface SaveResult {
    val isSuccess: Boolean

    fun onSuccess(block: (Success) -> Unit): SaveResult {
        if (this is Success) block(this)
        return this
    }

    fun onFailure(block: (Failure) -> Unit): SaveResult {
        if (this is Failure) block(this)
        return this
    }

    data class Success(val imagePath: String) : SaveResult {
        override val isSuccess: Boolean
            get() = true
    }

    sealed interface Failure : SaveResult {
        override val isSuccess: Boolean
            get() = false

        /**
         * The when is exhaustive over the sealed Failure, so any new failure type must get a
         * branch here.
         */
        fun toMessage(context: Context): String {
            return when (this) {
                is NotEnoughSpace -> {
                    context.getString(R.string.no_enough_storage)
                }

                is IOException -> {
                    context.getString(R.string.download_failed)
                }
            }
        }

        data object NotEnoughSpace : Failure

        data class IOException(val e: java.io.IOException) : Failure
    }
}
