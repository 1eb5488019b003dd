/*
 * Bundles a token, a request id and an optional process estimation.
 */
package app.state4

data class ExtendedLongFileDataNetwork(
    val token:             String,
    val requestId:         String,
    val processEstimation: Int?,
)
