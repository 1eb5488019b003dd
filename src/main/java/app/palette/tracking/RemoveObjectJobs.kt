/*
 * Carries a remove-object request through the manager. UploadFileCoroutine submits it and swaps
 * its uploading row for a tracking row. The pollers drive the RequestWorker's checks.
 * StartTrackCoroutine takes one outcome from the worker's source and swaps the tracking row for a
 * processed row. DownloadSuspendLambda fetches the image and, through StartTrackLoopCoroutine,
 * marks the row. Failures and shown images reach the screen through setUiState.
 */
package app.palette.tracking

import app.image.descriptor.DownloadResult
import app.image.descriptor.ProcessState
import app.image.descriptor.RemoveObjectUpload
import app.network.result.DataSourceException
import app.network.result.Result
import app.palette.removeobject.OperationStage
import app.palette.removeobject.PaletteRemoveObjectProcessedEntity
import app.palette.removeobject.PaletteRemoveObjectTrackingEntity
import app.palette.removeobject.toDownloadResult
import app.palette.removeobject.toTrackedItem
import app.tracker.TrackedItem
import app.utils.data.SystemAndBootTime
import java.util.Date

/*
 * The steps of a remove-object request that the request manager launches in its process scope:
 * upload, status polling, result handling and result download. Each step keeps its rows in the
 * remove-object tables, so an interrupted request is picked up again at start.
 */

/** Sends the stored request with the call its stage needs, then tracks it. */
internal class UploadFileCoroutine(
    private val manager: PaletteRemoveObjectRequestManager,
    private val item: RemoveObjectUpload,
) {
    suspend operator fun invoke() {
        val repository = manager.repository
        // The submit call is chosen by the stage stored in the row's label.
        val stage = OperationStage.fromValue(item.label)
        val result = when (stage) {
            OperationStage.InitialState -> repository.submitRemoveObjectFiles(item.inputImagePath, item.inputMaskPath)
            OperationStage.MiddleState -> repository.submitRemoveObjectMask(item.inputImagePath, item.inputMaskPath)
            // Only the final stage also sends the target size, with height passed before width.
            OperationStage.FinalState -> repository.submitRemoveObject(
                item.inputImagePath, item.inputMaskPath, item.targetHeight, item.targetWidth
            )
        }
        // A failed submit leaves the uploading row in place and reports Failure with the stage's
        // ProcessState. A success carries the server id and estimate into the tracking row.
        when (result) {
            is Result.ErrorResult -> manager.setUiState(ImageRequestState.Failure(result.error, stage.toProcessState(), false))
            is Result.SuccessResult -> {
                // The tracking row keeps the uploading row's id, so the request stays the same
                // record; it takes the server id as its token and the current time as its start.
                val tracking = PaletteRemoveObjectTrackingEntity(
                    id = item.id,
                    token = result.data.id,
                    inputImagePath = item.inputImagePath,
                    inputMaskPath = item.inputMaskPath,
                    processEstimation = result.data.estimationTime,
                    targetHeight = item.targetHeight,
                    targetWidth = item.targetWidth,
                    mode = item.label,
                    insertAt = SystemAndBootTime.now(),
                    lastFailure = null,
                )
                // The tracking row is written before the uploading row goes, so a request is never
                // without a row.
                repository.database.dao.insertTutorial(tracking)
                repository.database.dao.deleteUploadingFile(item.id)
                // The upload step is over, so the manager's uploadJob reference is cleared before
                // tracking starts on the new row.
                manager.uploadJob = null
                manager.startDownload(tracking.toTrackedItem())
            }
        }
    }
}

/** Checks the status at once, then every 5 seconds while the request is still running. */
internal class TrackTimerCoroutine(
    private val manager: PaletteRemoveObjectRequestManager,
    private val worker: PaletteRemoveObjectRequestManager.RequestWorker,
) {
    suspend operator fun invoke() {
        // Hands the worker's event loop a retry that waits POLL_INTERVAL_MILLIS between checks.
        worker.processEvents { worker.retryAfterDelay(POLL_INTERVAL_MILLIS) }
    }
}

/** The second poller: checks every 5 seconds until cancelled or an outcome was sent. */
internal class TrackPollingCoroutine(private val worker: PaletteRemoveObjectRequestManager.RequestWorker) {
    suspend operator fun invoke() {
        worker.retryAfterDelay(POLL_INTERVAL_MILLIS)
    }
}

/**
 * Waits for the first outcome of the status checks: a finished request moves its tracking row to
 * a processed row and is shown, a lost connection or an unknown request shows a failure.
 */
internal class StartTrackCoroutine(
    private val worker: PaletteRemoveObjectRequestManager.RequestWorker,
    private val manager: PaletteRemoveObjectRequestManager,
    private val track: TrackedItem,
    private val state: ProcessState,
) {
    suspend operator fun invoke() {
        // Handles exactly one outcome per run, taken from the worker's source.
        when (val outcome = worker.source.receive()) {
            // A missing connection is reported as a network failure in the current ProcessState,
            // with true as the last flag, where a failed submit passes false.
            PaletteRemoveObjectRequestManager.UploadResult.NoNetworkError ->
                manager.setUiState(ImageRequestState.Failure(DataSourceException.NetworkDataSourceException(), state, true))

            is PaletteRemoveObjectRequestManager.UploadResult.NotFoundError ->
                manager.setUiState(ImageRequestState.Failure(outcome.error, state, true))

            // A Failed outcome is shown as SuccessNoImage with UnknownError and the tracking row's
            // input image path.
            PaletteRemoveObjectRequestManager.UploadResult.Failed ->
                manager.setUiState(ImageRequestState.SuccessNoImage(UploadStatus2.UnknownError, state, track.inputImagePathOrEmpty()))

            is PaletteRemoveObjectRequestManager.UploadResult.Success -> {
                // This needs the tracked item to be a PaletteRemoveObjectTrackingEntity; any other
                // type makes the cast throw ClassCastException.
                val tracking = track as PaletteRemoveObjectTrackingEntity
                val dao = manager.repository.database.dao
                val locator = manager.repository.database.fileOperationHelper
                val now = System.currentTimeMillis()
                val processed = PaletteRemoveObjectProcessedEntity(
                    id = tracking.id,
                    imageId = outcome.token,
                    inputImagePath = tracking.inputImagePath,
                    inputMaskPath = tracking.inputMaskPath,
                    imageUrl = outcome.imagePath,
                    imagePath = outcome.imagePath.indices.map {
                        // One local png path is made per result URL, all sharing one timestamp:
                        // with now = 1000 and two URLs the names are "1000-0" and "1000-1" in
                        // palette/tmp.
                        locator.resolveFile("$now-$it", "palette/tmp", "png").absolutePath
                    },
                    targetHeight = tracking.targetHeight,
                    targetWidth = tracking.targetWidth,
                    status = outcome.status,
                    mode = tracking.mode,
                    createdAt = Date().time,
                    markedForSuccessOperation = false,
                )
                // The processed row is stored before the tracking row is deleted, so the request
                // has a row at every moment; only then is the result handed to the manager.
                dao.insertResult(processed)
                dao.deleteTracking(tracking.id)
                manager.onDownloadResult(processed.toDownloadResult())
            }
        }
    }
}

/** Downloads the single result image and shows it. */
internal class DownloadSuspendLambda(
    private val manager: PaletteRemoveObjectRequestManager,
    private val result: DownloadResult,
    private val state: ProcessState,
    private val status: UploadStatus2,
) {
    suspend operator fun invoke() {
        // At least one local file and one URL are needed, because first() throws
        // NoSuchElementException on an empty list; only the first of each is used.
        val file = result.files.first()
        // Passes the first URL and the first local path to the repository's uploadFile, with a
        // progress callback that ignores its values.
        when (val response = manager.repository.uploadFile(result.paths.first(), file) { _, _ -> }) {
            is Result.ErrorResult -> manager.setUiState(ImageRequestState.Failure(response.error, state, false))
            is Result.SuccessResult -> {
                // A row that is not yet marked is marked before the image is shown.
                if (!result.flag) StartTrackLoopCoroutine(manager, result).invoke()
                manager.setUiState(ImageRequestState.SuccessSingleImage(status, state, file, result.comment))
            }
        }
    }
}

/** Marks a shown result as handed on, so it is counted once. */
internal class StartTrackLoopCoroutine(
    private val manager: PaletteRemoveObjectRequestManager,
    private val result: DownloadResult,
) {
    suspend operator fun invoke() {
        manager.repository.database.dao.markProcessedForSuccessOperation(result.id)
    }
}

/**
 * Maps each stage to the ProcessState of the same name. The when is exhaustive, so a new stage
 * will not compile until it is mapped here.
 */
internal fun OperationStage.toProcessState(): ProcessState = when (this) {
    OperationStage.InitialState -> ProcessState.InitialState
    OperationStage.MiddleState -> ProcessState.MiddleState
    OperationStage.FinalState -> ProcessState.FinalState
}

/**
 * Both pollers wait this long between checks: 5 000 ms is 5 seconds.
 */
private const val POLL_INTERVAL_MILLIS = 5_000L

/**
 * Any other kind of TrackedItem gives an empty path instead of throwing.
 */
private fun TrackedItem.inputImagePathOrEmpty(): String = (this as? PaletteRemoveObjectTrackingEntity)?.inputImagePath.orEmpty()
