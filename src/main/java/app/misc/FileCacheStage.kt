/*
 * Copies the request's URI into the app's file cache on an IO coroutine as soon as the stage is
 * built. It then publishes either the cached file on events or a retryable error on errors. URIs
 * with the file scheme skip the copy and are published as they are. The launched job and cacheFile
 * are shared with cancel, which waits for the coroutine to end before it deletes any copy it made.
 */
package app.misc

import androidx.core.net.toFile
import app.quanomex.requests.QuanomexDependencies
import app.quanomex.requests.RequestManager
import app.files.FileCache
import app.requests.tracking.RequestError
import app.requests.tracking.RequestTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File

class FileCacheStage(
    private val input: RequestManager.Request.Cache,
    private val coroutineScope: CoroutineScope,
    entryPoint: QuanomexDependencies,
) : RequestTracker<FileCacheStage.Result > {

    val storage: FileCache = entryPoint.fileCache.get()
    private val state: MutableStateFlow< RequestError?> =
        MutableStateFlow(null)
    override val errors = state.asStateFlow()

    /**
     * Replay of 1 lets a collector that subscribes after init still receive the result, which may
     * already have been emitted.
     */
    val events = MutableSharedFlow<Result>(1)

    private var job: Job? = null
    private var cacheFile: File? = null

    init {
        startRequest()
    }

    private fun startRequest() {
        state.update { null }

        // Repeated starts do nothing while the previous copy is still running.
        if (job?.isCancelled == false && job?.isActive == true) {
            // its already active,
            return
        }

        job =
            coroutineScope.launch(Dispatchers.IO) {
                // cacheFile stays null on this path, so cancel never deletes the caller's own
                // file.
                if (input.uri.scheme == "file") {
                    events.emit(Result(input.uri.toFile()))
                    return@launch
                }
                val file = storage.copyUriToCache(input.uri)
                if (file != null) {
                    cacheFile = file
                    events.emit(Result(file))
                } else {
                    state.emit(
                        RequestError(isNetworkDisconnectedError = false, canRetry = true)
                    )
                }
            }.apply {
                invokeOnCompletion {

                }
            }
    }

    override suspend fun cancel() {
        // Joining first means the copy has stopped before its file is deleted; a failing delete is
        // swallowed.
        job?.cancelAndJoin()
        runCatching { cacheFile?.delete() }
        job = null
    }

    override suspend fun retry() {

    }

    data class Result(
        val file: File,
    )
}
