package app.meltevex

import app.files.DownloadFileRequest

/**
 * Pairs the Meltevex HTTP API with the download request that fetches reply audio.
 */
data class MeltevexRemoteDataSource(
    val api: MeltevexApi,
    val downloader: DownloadFileRequest
)
