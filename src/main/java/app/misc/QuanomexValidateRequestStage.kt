/*
 * Checks an audio input's uri as soon as the stage is constructed and publishes one verdict
 * through events. An IO coroutine picks a uri-backed or file-backed source and confirms that the
 * input exists. It then reads the duration in milliseconds and classifies it as zero, over one
 * hour, or a success that carries the duration and the source. cancel stops and awaits that
 * coroutine.
 */
package app.misc

import app.quanomex.requests.QuanomexDependencies
import app.quanomex.requests.RequestManager
import analytics.AnalyticsEvent
import app.requests.tracking.RequestError
import app.requests.tracking.RequestTracker
import android.net.Uri
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class QuanomexValidateRequestStage(
    input: RequestManager.Request.ValidateRequest,
    private val coroutineScope: CoroutineScope,
    entryPoint: QuanomexDependencies,
) : RequestTracker<QuanomexValidateRequestStage.ValidationResult> {

    /**
     * Each run that finishes emits exactly one of these outcomes.
     */
    sealed interface ValidationResult {

        data class Success(val fileDuration: Long, val data: AudioSource) : ValidationResult {

            /**
             * Records whether the duration was read through the uri and context or from a local
             * file.
             */
            sealed interface AudioSource {
                data class UriType(val uri: Uri) : AudioSource
                data class FileType(val file: File) : AudioSource
            }
        }

        data object FileNotFound : ValidationResult
        data object ZeroDuration : ValidationResult
        data object BiggerThanMaxDuration : ValidationResult
    }


    private val context = entryPoint.context
    private val listener = entryPoint.eventHandler.get()
    private val request = input
    private val updatesFlow: MutableStateFlow<RequestError?> =
        MutableStateFlow(null)
    private val state = updatesFlow.asStateFlow()
    /**
     * Replay of 1 keeps the verdict, so a collector that subscribes after the emit still receives
     * it.
     */
    val events = MutableSharedFlow<ValidationResult>(replay = 1)
    private var job: Job? = null
    private var started = false

    init {
        if (!started) {
            job = coroutineScope.launch(Dispatchers.IO) {
                val source: ValidationResult.Success.AudioSource
                // Any scheme other than "file", such as content, is read through the uri. A "file"
                // scheme is converted to a File. A uri with no scheme, such as "/sdcard/a.mp3", is
                // used as a raw path through its string.
                val fileDuration = if (request.uri.scheme != null && request.uri.scheme != "file") {
                    source = ValidationResult.Success.AudioSource.UriType(request.uri)
                    val isValidUri = request.uri.isValidUri(context)
                    // An invalid uri emits FileNotFound and ends the run before any duration is
                    // read.
                    if (isValidUri.not()) {
                        events.emit(ValidationResult.FileNotFound)
                        return@launch
                    }
                    request.uri.getDurationMilSec(context)
                } else {
                    val file = if (request.uri.scheme == "file") {
                        request.uri.uriToFile()
                    } else {
                        File(request.uri.toString())
                    }
                    if (file.exists().not()) {
                        events.emit(ValidationResult.FileNotFound)
                        return@launch
                    }
                    source = ValidationResult.Success.AudioSource.FileType(file)
                    file.getDurationMilSec()
                }

                val result = when {
                    // A duration of zero or less is logged and reported as ZeroDuration, not
                    // treated as success.
                    fileDuration <= 0 -> {
                        listener.logEvent(AnalyticsEvent("unable_to_audio_duration"))
                        ValidationResult.ZeroDuration
                    }

                    // 60 * 60 * 1000 = 3,600,000 ms, which is one hour. Exactly one hour still
                    // passes because the test is strictly greater than.
                    fileDuration > 60 * 60 * 1000 -> {
                        listener.logEvent(AnalyticsEvent("file_duration_exceed"))
                        ValidationResult.BiggerThanMaxDuration
                    }

                    else -> ValidationResult.Success(
                        fileDuration = fileDuration,
                        data = source
                    )
                }

                events.emit(result)
            }
        }
    }

    /**
     * Read-only view of updatesFlow, which starts at null.
     */
    override val errors: StateFlow<RequestError?>
        get() = state

    override suspend fun retry() {
    }

    override suspend fun cancel() {
        started = true
        // Cancels the validation coroutine and suspends until it has finished, so no verdict is
        // emitted after this returns.
        job?.cancelAndJoin()
        job = null
    }
}
