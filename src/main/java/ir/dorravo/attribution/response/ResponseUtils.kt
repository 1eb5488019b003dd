package ir.dorravo.attribution.response

import retrofit2.Response

// With codeRangeOnly, any status code from 200 through 302 counts as success
internal fun Response<*>.isSuccessfulResponse(codeRangeOnly: Boolean = true) =
    if (codeRangeOnly) {
        // Includes 3xx codes up to 302, unlike isSuccessful.
        this.code() in 200..302
    } else {
        this.isSuccessful
    }
