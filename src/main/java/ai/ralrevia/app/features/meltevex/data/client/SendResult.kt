/*
 * Defines a closed set of send outcomes: one success object and a nested failure family for rate
 * limiting, missing network, wrapped IOExceptions and read-only rooms.
 */
package ai.ralrevia.app.features.meltevex.data.client

import java.io.IOException

sealed interface SendResult {

    object Success : SendResult {
        /**
         * Compares by type with a fixed hash code, so any Success instance equals any other.
         */
        override fun equals(other: Any?): Boolean = this === other || other is Success

        override fun hashCode(): Int = 431764661

        override fun toString(): String {
            return "Success"
        }
    }

    sealed interface SendFailure : SendResult {

        /**
         * remainingMs carries the wait still required before another send.
         */
        data class RateLimit(val remainingMs: Long) : SendFailure

        object NoNetwork : SendFailure {
            override fun equals(other: Any?): Boolean = this === other || other is NoNetwork

            override fun hashCode(): Int = 1153210201

            override fun toString(): String {
                return "NoNetwork"
            }
        }

        data class IoFailure(val exception: IOException) : SendFailure {
            override fun toString(): String {
                // Prints as IOError, not as the class name.
                return "IOError(t=$exception)"
            }
        }

        object RoomIsReadOnlyError : SendFailure {
            override fun equals(other: Any?): Boolean = this === other || other is RoomIsReadOnlyError

            override fun hashCode(): Int = -153423731

            override fun toString(): String {
                return "RoomIsReadOnlyError"
            }
        }
    }
}
