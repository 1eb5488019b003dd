package app.meltevex.dao

import app.files.DownloadFileRequest

/**
 * Pairs a download request with the Voice2VoiceApi that issued it.
 */
data class DownloadFileHolder(
    val owner: Voice2VoiceApi,
    val downloadRequest: DownloadFileRequest
)
