package ir.dorravo.attribution.response

import ir.dorravo.attribution.utils.NetworkFailureResponseException
import ir.dorravo.internal.log.Mlog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AttributionHeaderCallback(
    // The name of the header holding the desired value
    private val headerName: String,
    // Tags of the error logs
    private val tags: Array<out String>,
    // callback in case of a successful header value retrieval
    private val callback: (String) -> Unit
) : Callback<Void> {

    /**
     * Transport failures are only logged; the callback never runs.
     */
    override fun onFailure(call: Call<Void>, t: Throwable) {
        Mlog.error.withTag(*tags).withError(t).log()
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        // Uses the 200..302 range, so redirects also count as success.
        if (response.isSuccessfulResponse()) {
            // A missing header leaves the callback uncalled, with nothing logged.
            response.headers().get(headerName)?.let { callback(it) }
        } else {
            // The status code travels in the logged exception.
            Mlog.error.withTag(*tags).withError(NetworkFailureResponseException(response.code())).log()
        }
    }
}
