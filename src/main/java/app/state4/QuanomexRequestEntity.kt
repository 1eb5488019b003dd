/*
 * Holds one pending speech-to-text request as an immutable value. The server ids, the estimate and
 * both times are nullable, so a row can exist before any of them is known.
 */
package app.state4

import app.utils.data.SystemAndBootTime

/**
 * One speech-to-text request row (table QuanomexRequestEntity): the local file, the server ids once
 * known, the step it has reached and the times of the last track insert and failure.
 */
data class QuanomexRequestEntity(
    val id: String,
    val filePath: String,
    val title: String,
    val createdAt: Long,
    val trackId: String?,
    val requestId: String?,
    val processEstimation: Int?,
    val trackInsertTime: SystemAndBootTime?,
    val lastFailureTime: SystemAndBootTime?,
    val step: RequestType,
    val isEventSent: Boolean,
) {
    /** The step a request has reached; stored by name in the step column. */
    enum class RequestType {
        /**
         * Renaming an entry leaves rows that hold the old name without a matching step.
         */
        ValidateRequest,
        LongRequest,
        ShortRequest,
        Track,
        Cache,
    }
}
