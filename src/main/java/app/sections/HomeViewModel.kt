/*
 * Holds the home screen's banner list and a readiness flag for the UI. The banners start from
 * PaletteHomeItem.items with empty paths. loadBanners, called once from init, walks them on the IO
 * dispatcher and either reuses a cached local GIF or downloads a new file. Each usable path is
 * published into the banners StateFlow through updateBannerPath. A separate collector, also
 * started in init, mirrors activeStateManager's active state into ready.
 */
package app.sections

import ai.ralrevia.app.features.palette.home.data.PaletteHomeRepository
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.dao.ConfigRepository
import app.editing.pipeline.ActiveState
import app.editing.pipeline.PaletteActiveStateManager
import app.files.FileLocator
import app.network.result.Result
import app.ui3.isAnimatedImage
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import onboarding.FreshnessCheck

class HomeViewModel(
    internal val prefs: SharedPreferences,
    private val fileHelper: FileLocator,
    private val repository: PaletteHomeRepository,
    private val configRepository: ConfigRepository,
    internal val activeStateManager: PaletteActiveStateManager
) : ViewModel() {

    /**
     * Each PaletteHomeItem entry starts with id 0 and an empty filePath. A non-empty filePath is what
     * marks a banner as having a usable local file.
     */
    private val bannersState = MutableStateFlow(
        PaletteHomeItem.items.map {
            PaletteHomeBannerItem(
                title = it.title,
                lastChanged = 0L,
                bannerId = it.bannerId,
                filePath = ""
            )
        }
    )
    val banners: StateFlow<List<PaletteHomeBannerItem>> = bannersState.asStateFlow()

    /**
     * ready reads true until the first active state is collected.
     */
    private val readyState = MutableStateFlow(true)
    val ready: StateFlow<Boolean> = readyState.asStateFlow()

    val state: MutableState<Boolean> = mutableStateOf(true)

    private var loaded = false

    init {
        loadBanners()
        viewModelScope.launch {
            // snapshotFlow re-emits whenever the Compose state read inside it changes, so ready
            // follows the active state for the ViewModel's lifetime.
            snapshotFlow { activeStateManager.activeState.value }
                .collect(BannerStateCollector())
        }
    }

    private inner class BannerStateCollector : FlowCollector<ActiveState?> {
        override suspend fun emit(value: ActiveState?) {
            // ready is true only for an active state that is both non-null and not
            // ActiveState.None.
            readyState.update { value != null && value != ActiveState.None }
        }
    }

    fun loadBanners() {
        // The flag makes later calls no-ops, so banners are fetched at most once per ViewModel.
        if (loaded) return
        loaded = true
        viewModelScope.launch(Dispatchers.IO) {
            // This loop works on a copy of the list; results are written back into the live flow
            // through updateBannerPath.
            val currentBanners = ArrayList(bannersState.value)
            val configDtos = configRepository.local.configDao.saveBanners()
            // Names become keys, so if a name appears twice, the last lastChanged wins.
            val bannerDates = configDtos.associate { it.name to it.lastChanged }
            val freshnessCheck = FreshnessCheck(this@HomeViewModel, 1, bannerDates)
            for (banner in currentBanners) {
                val bannerName = banner.bannerId
                // A usable local file is kept unless the check asks for a new download
                if (banner.filePath.isNotEmpty()) {
                    // A path that is set but is not an animated image falls through to a new
                    // download.
                    if (isAnimatedImage(banner.filePath) && !freshnessCheck(bannerName)) {
                        continue
                    }
                } else {
                    // A bannerId such as spring.png looks for spring.gif under palette/banner; an
                    // id with no dot is used whole.
                    val pngName = bannerName.substringBeforeLast(".")
                    val gifFile = fileHelper.resolveFile(pngName, "palette/banner", "gif")
                    val gifPath = gifFile.absolutePath
                    if (isAnimatedImage(gifPath) && !freshnessCheck(bannerName)) {
                        updateBannerPath(banner, gifPath)
                        continue
                    }
                }
                // The progress callback is empty, so no download progress is reported.
                when (val result = repository.downloadBanner(bannerName) { _, _ -> }) {
                    is Result.SuccessResult -> {
                        val path = result.data
                        // A downloaded file that is not an animated image is deleted, and the
                        // banner keeps its old path.
                        if (!isAnimatedImage(path)) {
                            try {
                                File(path).delete()
                            } catch (e: Throwable) {
                            }
                        } else {
                            prefs.edit {
                                // The timestamp key is the banner id plus a suffix, for example
                                // spring.png_downloadedAt.
                                putLong(banner.bannerId + "_downloadedAt", System.currentTimeMillis())
                            }
                            updateBannerPath(banner, path)
                        }
                    }
                    is Result.ErrorResult -> {}
                }
            }
        }
    }

    private fun updateBannerPath(banner: PaletteHomeBannerItem, filePath: String) {
        bannersState.update { currentList ->
            currentList.map {
                // Items are matched by title rather than bannerId, so every item sharing a title
                // gets the new path and timestamp.
                if (it.title == banner.title) {
                    it.copy(lastChanged = System.currentTimeMillis(), filePath = filePath)
                } else {
                    it
                }
            }
        }
    }
}
