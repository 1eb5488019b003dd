package app.meltevex.messages

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/**
 * Content types of the chat requests.
 */
object MediaTypes {
    /** JSON in UTF-8, the body type of a chat message post. */
    val jsonMediaType: MediaType = "application/json; charset=utf-8".toMediaType()
}
