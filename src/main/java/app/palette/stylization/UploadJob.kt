/*
 * Sends one image and its style to the repository for stylization and maps the reply onto manager
 * state. An error becomes a network Failure when the handler reports no connection. It becomes a
 * RateLimit that uses the configured window on HTTP 429, or a plain Failure otherwise. A success
 * builds a tracking record from the reply's two values, the request id and the current time. It
 * then clears the manager's upload job and hands the record to startTracking, unless the manager
 * was cancelled.
 */
package app.palette.stylization

import app.network.result.DataSourceException
import app.network.result.Result
import app.utils.data.SystemAndBootTime
import kotlin.time.DurationUnit
import kotlinx.coroutines.flow.updateAndGet
import palette.PaletteStylizationUploadingView

internal class UploadJob(
    private val manager: PaletteStylizationRequestManager,
    private val request: PaletteStylizationUploadingView
) {

    suspend operator fun invoke() {

        manager.repository.stylizeImage(
            imagePath = request.filePath,
            style = request.style,
        ).also { response ->
            when (response) {
                is Result.ErrorResult -> {
                    // The connection check comes first, so a 429 that arrives while offline is
                    // reported as a network failure.
                    when {
                        // no network
                        !manager.networkHandler.isConnected() -> {
                            manager.state.updateAndGet {
                                RequestState.Failure(
                                    DataSourceException.NetworkDataSourceException()
                                )
                            }
                        }
                        // 429 - save the limit and show the timer
                        (response.error as? DataSourceException.HttpError)?.code == 429 -> {
                            manager.stateRef.set(ManagerStatus.Idle)
                            // The window is saved as a whole number of hours; the configured
                            // twelve-hour window gives 12.
                            manager.rateLimiter.value.saveManualDuration(
                                RateLimitConfig.windowDuration.toLong(DurationUnit.HOURS)
                            )
                            manager.state.updateAndGet {
                                RequestState.RateLimit(RateLimitConfig.windowDuration)
                            }
                        }
                        // any other error
                        else -> {
                            manager.state.updateAndGet {
                                RequestState.Failure(
                                    response.error
                                )
                            }
                        }
                    }
                }
                is Result.SuccessResult -> {
                    // The reply data is destructured into two values, which createTracking takes
                    // in the same order.
                    val (first, second) = response.data
                    val tracking = manager.repository.createTracking(
                        request.id,
                        first,
                        second,
                        SystemAndBootTime.now()
                    ).toData()
                    // This is cleared before the cancel check, so neither path leaves an upload
                    // job reference behind.
                    manager.uploadJob = null
                    // A cancelled manager drops the result and goes back to idle
                    if (manager.isCancelled) {
                        manager.state.updateAndGet {
                            RequestState.Idle
                        }
                        manager.stateRef.set(ManagerStatus.Idle)
                        return
                    }
                    // Control then passes to tracking, whose job reports the final result.
                    manager.startTracking(tracking)
                }
            }
        }
    }
}
