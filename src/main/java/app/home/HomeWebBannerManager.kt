/*
 * Watches the stored banner config and turns it into one image banner, exposed through banners,
 * which stays null while no banner is ready. Each distinct config value goes to onEachBanner. If
 * the banner is absent or disabled, it clears the state. Otherwise it starts prepareBanner, but
 * only for a first showing or a newer lastUpdated. prepareBanner reuses a cached PNG for that
 * timestamp, or waits for network and downloads it, retrying failures. All work runs in the
 * process lifecycle scope, and lastShownTime and bannerJob are shared state between the two
 * methods.
 */
package app.home

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.config.dao.ConfigRepository
import app.config.entity.ConfigBannerEntity
import android.content.Context
import app.files.DownloadFileRequest
import app.network.result.ApiResponse
import app.utils.data.NetworkAvailability
import app.utils.data.NetworkStatusTracker
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen

class HomeWebBannerManager(
    private val downloadFileRequest: DownloadFileRequest,
    private val networkStatusTracker: NetworkStatusTracker,
    context: Context,
    configRepository: ConfigRepository
) {

    /**
     * Only this exception is retried by retryWhen; any other exception is not retried.
     */
    private class BannerLoadFailure : Exception()

    private val bannersDir = File(context.filesDir, "banners")
    private val lifecycleScope = ProcessLifecycleOwner.get().lifecycleScope
    /**
     * Zero means no banner is prepared; otherwise it holds the lastUpdated of the banner being
     * prepared or shown.
     */
    private var lastShownTime = 0L
    private val fileFilter = WebAppFilenameFilter()

    /**
     * Written only through compareAndSet from null, so a shown banner is replaced only after it is
     * reset to null.
     */
    private val bannerState = MutableStateFlow<HomeWebBannerView?>(null)
    val banners = bannerState.asStateFlow()

    /**
     * Job of the running prepareBanner flow, cancelled when the banner is disabled or superseded.
     */
    private var bannerJob: Job? = null

    /**
     * Collection lasts as long as the process, and distinctUntilChanged skips repeats of an equal
     * config value.
     */
    init {
        configRepository.local.bannerFlow()
            .distinctUntilChanged()
            .onEach(::onEachBanner)
            .launchIn(lifecycleScope)
    }

    /**
     * Example: with lastShownTime 100, a config with lastUpdated 100 or 90 does nothing, while one
     * with 150 cancels the old job and prepares the new banner.
     */
    private suspend fun onEachBanner(banner: ConfigBannerEntity?) {
        if (banner == null || !banner.enable) {
            bannerState.emit(null)
            bannerJob?.cancel()
            // Resetting to zero lets the next enabled banner be prepared whatever its timestamp.
            lastShownTime = 0L
        } else {
            if (lastShownTime == 0L) {
                prepareBanner(banner)
            } else if (banner.lastUpdated > lastShownTime) {
                //cancel the running banner job and wait for it to finish
                bannerJob?.cancelAndJoin()
                // Cleared before the new job starts, so its compareAndSet from null can succeed.
                bannerState.emit(null)
                prepareBanner(banner)
            }
        }
    }

    private fun prepareBanner(banner: ConfigBannerEntity) {
        // Set before launching, so a later value is compared against this banner even while it is
        // still downloading.
        lastShownTime = banner.lastUpdated
        bannerJob = flow<Unit> {
            // The file is null when the directory cannot be made, which throws BannerLoadFailure
            // and so is retried.
            val file = runCatching {
                if (bannersDir.exists() || bannersDir.mkdirs()) {
                    // Naming by lastUpdated means a newer config gets a new file, while the same
                    // timestamp reuses the cached one.
                    File(bannersDir, "web-app_${banner.lastUpdated}.png")
                } else {
                    null
                }
            }.getOrNull() ?: throw BannerLoadFailure()
            // A cached image is published at once, with no network wait or download.
            if (file.exists()) {
                bannerState.compareAndSet(
                    null,
                    HomeWebBannerView(
                        event = banner.event,
                        image = file,
                        actionUrl = banner.actionData
                    )
                )
                return@flow
            } else {
                //clear old files
                bannersDir.listFiles(fileFilter)?.forEach(File::delete)
            }
            //wait for the network
            networkStatusTracker.networkStatus
                .first { it is NetworkAvailability.Available }
            //download
            when (val downloadResult = downloadFileRequest.download(
                url = banner.imageUrl,
                destination = file
            ) { _, _ -> }) {
                is ApiResponse.ErrorResponse -> {
                    // Thrown so that retryWhen restarts the whole flow, including the cache check.
                    throw BannerLoadFailure()
                }

                is ApiResponse.SuccessResponse -> {
                    //emit it
                    bannerState.compareAndSet(
                        null,
                        HomeWebBannerView(
                            event = banner.event,
                            image = file,
                            actionUrl = banner.actionData
                        )
                    )
                }
            }
        }.retryWhen { cause, attempt ->
            if (cause is BannerLoadFailure && attempt < 5) {
                delay(BannerConstants.retryDelayMillis)
                true
            } else {
                false
            }
        }.launchIn(lifecycleScope)
    }

}
