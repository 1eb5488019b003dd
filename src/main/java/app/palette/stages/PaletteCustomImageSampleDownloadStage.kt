/*
 * Supplies a full-size gallery sample file for a custom-image operation and exposes the outcome
 * through RequestTracker. At construction it finds the sample by the small URL in input.c and
 * builds a local png path from the sample's large image URL. If that file already exists,
 * Downloaded is emitted on retryChannel at once. Otherwise SampleDownloadStartJob runs on
 * Dispatchers.IO. retry and cancel share the job and cancelled fields to decide whether a new
 * download may start.
 */
package app.palette.stages

import app.palette.requests.ChangeBackgroundOperation.Operation
import app.palette.requests.PaletteDependencies
import app.requests.tracking.RequestError
import app.requests.tracking.RequestTracker
import app.utils.data.NetworkHandler
import app.utils.data.NetworkStatusTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class PaletteCustomImageSampleDownloadStage(
    val input: Operation.CustomImageSampleDownload,
    private val coroutineScope: CoroutineScope,
    entryPoint: PaletteDependencies
) : RequestTracker<PaletteCustomImageSampleDownloadStage.DownloadResult> {
    private val repository = entryPoint.getRepository().get()
    private val networkStatusTracker: NetworkStatusTracker = entryPoint.getImageRequestManagerProvider().get()
    private val networkHandler: NetworkHandler = entryPoint.getOkHttpClientProvider().get()
    /**
     * Holds the current error, where null means no error; callers only see it through the
     * read-only errors view.
     */
    private val stateBacking =
        MutableStateFlow<RequestError?>(null)
    private val stateView: StateFlow<RequestError?> =
        stateBacking.asStateFlow()
    /**
     * replay = 1 lets a collector that subscribes after the emit in init still receive the latest
     * result.
     */
    private val retryChannel = MutableSharedFlow<DownloadResult>(replay = 1)
    /**
     * The running download, or null before a start and after cancel; retry reads it to avoid
     * starting a second download.
     */
    private var job: Job? = null
    /**
     * Once this is true, neither init nor retry launches a new download.
     */
    private var cancelled = false

    sealed interface DownloadResult {
        data class Downloaded(val filePath: String) : DownloadResult
        data object Failed : DownloadResult
    }

    init {
        val smallUrl = input.c
        val sample = repository.getSampleBySmallUrl(smallUrl)
        // The extension is removed and png is used instead, so "a/b/pic.jpg" becomes "a/b/pic"
        // with png. A URL with no dot is used whole.
        val filePath = entryPoint.getRepository().get().fileOperationHelper.buildFile(
            sample.largeImageUrl.substringBeforeLast("."),
            "palette/gallerySamples",
            "png"
        )
        if (filePath.exists()) {
            // emit suspends and init cannot, so the emit runs in a coroutine launched on the given
            // scope.
            coroutineScope.launch { retryChannel.emit(DownloadResult.Downloaded(filePath.absolutePath)) }
        } else {
            if (!cancelled) {
                job = coroutineScope.launch(Dispatchers.IO) { SampleDownloadStartJob() }
            }
        }
    }

    override val errors: StateFlow<RequestError?>
        get() = stateView

    override suspend fun retry() {
        val current = job
        // A new attempt starts only when there is no download or the previous one has finished, so
        // a running download is never duplicated.
        if (current == null || current.isCompleted) {
            coroutineScope.launch(Dispatchers.IO) {
                // cancelled is checked again inside the coroutine, so a cancel that lands in
                // between prevents the relaunch.
                if (!cancelled) job = launch(Dispatchers.IO) {
                    SampleDownloadStartJob()
                }
            }
        }
    }

    override suspend fun cancel() {
        cancelled = true
        // cancelAndJoin waits until the job has finished cancelling before the reference is
        // cleared.
        job?.cancelAndJoin()
        job = null
    }

}
