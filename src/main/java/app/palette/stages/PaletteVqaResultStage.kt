/*
 * Turns a finished VQA operation into exactly one ResultState event, which a coroutine launched at
 * construction emits. A SUCCESS status must still carry a successful, non-NSFW payload before the
 * input bytes are saved as a PNG file and reported as Ready. Every other status, and any failed
 * save, becomes FailedToVqa. The events flow replays its latest value, so a collector that
 * subscribes after the coroutine has finished still receives the outcome.
 */
package app.palette.stages

import android.app.Application
import app.files.FileLocator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.palette.requests.ChangeBackgroundOperation
import app.palette.requests.PaletteDependencies
import app.requests.tracking.RequestError
import app.requests.tracking.RequestTracker
import java.io.File
import java.util.UUID

internal class PaletteVqaResultStage(
    private val input: ChangeBackgroundOperation.Operation.VqaResult,
    coroutineScope: CoroutineScope,
    entryPoint: PaletteDependencies,
) : RequestTracker<PaletteVqaResultStage.ResultState> {
    private val application = entryPoint.applicationProvider.get() as Application
    private val fileStore = entryPoint.downloadManagerProvider.get() as FileLocator

    private val state = MutableStateFlow<RequestError?>(null)

    /**
     * A replay of 1 keeps the single emitted outcome available to collectors that arrive late.
     */
    private val events = MutableSharedFlow<ResultState>(
        replay = 1,
    )

    override val errors: StateFlow<RequestError?>
        get() = state

    init {
        coroutineScope.launch {
            val data = input.data

            when (input.status) {
                ChangeBackgroundOperation.Status.SUCCESS -> {
                    // The status alone does not decide success: a missing payload, or one whose
                    // success flag is false, is reported as a failure.
                    if (data == null || !data.success) {
                        events.emit(ResultState.FailedToVqa)
                        return@launch
                    }

                    // The NSFW check runs before anything is written, so a flagged result never
                    // reaches disk.
                    if (data.nsfw) {
                        events.emit(ResultState.Nsfw)
                        return@launch
                    }

                    // The most significant bits of a UUID form a signed Long, so the name can
                    // contain a minus sign after the underscore.
                    val fileName = "${System.currentTimeMillis()}_" +
                        UUID.randomUUID().mostSignificantBits
                    val file = fileStore.resolveFile(
                        fileName,
                        "palette/tmp",
                        "png",
                    )
                    // Bytes are written to a cache file first and then renamed, so the target only
                    // appears once fully written; if the rename fails the bytes are copied instead.
                    val tempFile = File(application.cacheDir, UUID.randomUUID().toString())
                    tempFile.writeBytes(input.bytes)
                    // Because of the short-circuit, the copy runs only when the rename returns
                    // false, and a copy that throws counts as not moved.
                    val moved = tempFile.renameTo(file) ||
                        runCatching { tempFile.copyTo(file, overwrite = true) }.isSuccess
                    // The temp file is deleted on both paths; after a successful rename it no
                    // longer exists and the delete simply returns false.
                    tempFile.delete()
                    if (!moved) {
                        // This removes any partial copy, so a failed save leaves no truncated PNG
                        // behind.
                        file.delete()
                        events.emit(ResultState.FailedToVqa)
                        return@launch
                    }
                    events.emit(ResultState.Ready(file))
                }

                // These failure statuses all collapse into the same FailedToVqa event and carry no
                // further detail.
                ChangeBackgroundOperation.Status.FAILED,
                ChangeBackgroundOperation.Status.VQA_SERVICE_ERROR,
                ChangeBackgroundOperation.Status.COMPILATION_ERROR,
                -> {
                    events.emit(ResultState.FailedToVqa)
                }
            }
        }
    }

    override suspend fun startTrack() = Unit

    override suspend fun startTrackLoop() = Unit

    internal sealed interface ResultState {
        data object FailedToVqa : ResultState

        data object Nsfw : ResultState

        data class Ready(
            val file: File,
        ) : ResultState
    }
}
