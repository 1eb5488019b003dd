package app.quanomex.requests

import app.requests.tracking.RequestError

/**
 * Immutable progress snapshot of one request: file, title, stage, optional error and upload
 * percentage.
 */
data class QuanomexRequestManagerState(
    val id: String,
    val filePath: String,
    val title: String,
    val stage: RequestManager.Request,
    val error: RequestError?,
    val uploadPercent: Float,
)
