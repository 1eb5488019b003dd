/*
 * Turns a finished VQA result into one ResultState on events. A coroutine launched from init
 * checks the outcome, the response flags and the image bytes in that order. For a usable image it
 * writes the bytes to a file obtained from the FileLocator before emitting Ready.
 */
package app.cyraro.vqa

import app.files.FileLocator
import app.cyraro.request.CyraroRequestManagerDependencies
import app.requests.tracking.RequestError
import app.requests.tracking.RequestTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.io.File
import java.util.UUID

internal class ResultStage(
    private val input: VqaResult,
    coroutineScope: CoroutineScope,
    entryPoint: CyraroRequestManagerDependencies,
) : RequestTracker<ResultState> {

    sealed interface ResultState {
        data object FailedToVqa : ResultState
        data object Nsfw : ResultState
        data class Ready(val file: File) : ResultState
        data object SuccessNoImage : ResultState
    }

    private val application = entryPoint.applicationProvider().get()
    private val fileFactory: FileLocator = entryPoint.downloadManagerProvider().get()
    private val state = MutableStateFlow<RequestError?>(null)
    override val errors: StateFlow<RequestError?>
        get() = state

    val events: Flow<ResultState>
        /**
         * replay = 1 keeps the emitted outcome, so a collector that subscribes after init has
         * already emitted still receives it.
         */
        field = MutableSharedFlow<ResultState>(replay = 1)

    init {
        coroutineScope.launch {
            // Any result other than Success, like missing response data, is reported as
            // FailedToVqa, so callers cannot tell the two apart.
            when (input.result) {
                RequestResult.Success -> {
                    val data = input.data
                    // The checks run in order, so a response with vqa false reports FailedToVqa
                    // even when nsfw is also true.
                    if (data == null || !data.vqa) {
                        events.emit(ResultState.FailedToVqa)
                        return@launch
                    }
                    if (data.nsfw) {
                        events.emit(ResultState.Nsfw)
                        return@launch
                    }
                    if (input.bytes.isEmpty()) {
                        events.emit(ResultState.SuccessNoImage)
                        return@launch
                    }
                    val timeMillis = System.currentTimeMillis()
                    val uuid = UUID.randomUUID().mostSignificantBits
                    // mostSignificantBits is a signed Long, so the name can contain a minus sign;
                    // for example, time 1000 and bits -42 give 1000_-42.
                    val name = "${timeMillis}_$uuid"

                    // A null destination ends the stage as FailedToVqa before anything is written
                    // to the cache directory.
                    val destinationFile = fileFactory.fileOrNull(name, "cyraro", "png") ?: run {
                        events.emit(ResultState.FailedToVqa)
                        return@launch
                    }
                    // Bytes are written to a cache file under a random name first, then moved, so
                    // the destination only appears once fully written when the move is a rename.
                    val file = File(application.cacheDir, UUID.randomUUID().toString())
                    file.writeBytes(input.bytes)
                    // If the rename fails, e.g. across storage volumes, the bytes are copied and
                    // the cache file is removed.
                    if (!file.renameTo(destinationFile)) {
                        file.copyTo(destinationFile, overwrite = true)
                        file.delete()
                    }

                    events.emit(ResultState.Ready(destinationFile))
                }

                else -> {
                    events.emit(ResultState.FailedToVqa)
                }
            }

        }
    }

    override suspend fun retry() = Unit

    override suspend fun cancel() = Unit
}
