/*
 * Keeps remote config refreshed on a twelve-hour cycle and exposes the stored configs as one typed
 * state flow per config kind. The init loop reads the last successful fetch time from preferences,
 * fetches when there is none or it is over twelve hours old, and otherwise sleeps for the
 * remaining time. The DAO stream becomes typed configs, which three eagerly started flows then
 * filter by kind. Each kind also has a Compose boolean state that starts false.
 */
package ai.ralrevia.app.features.config.ui

import app.config.dao.ConfigRepository
import app.config.entity.isCompatible
import app.network.result.Result
import ai.ralrevia.app.features.config.model.Config
import ai.ralrevia.app.features.config.model.ConfigType
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

// Check config every 12 hours
private const val TWELVE_HOURS = 12 * 60 * 60 * 1000L

class ConfigViewModel(
    private val repository: ConfigRepository,
) : ViewModel() {

    init {
        // The loop is tied to viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch {
            while (true) {
                val lastCheck = repository.local.prefs.getLong("lastUpdateFetchTime", -1L)
                val now = System.currentTimeMillis()
                // An example: a fetch ten hours ago gives 36,000,000 ms passed, so the else branch
                // waits 7,200,000 ms, which is two hours.
                val timePassed = if (lastCheck >= 0) now - lastCheck else -1L

                // If it's the first time or it's been more than 12 hours
                if (lastCheck < 0 || timePassed > TWELVE_HOURS) {
                    val result = repository.fetchConfig()
                    if (result is Result.SuccessResult) {
                        // The time is saved only on success, so after a failed fetch the stored
                        // time stays old and the next pass fetches again.
                        repository.saveFetchTime()
                        // Wait exactly 12 hours until the next check
                        delay(TWELVE_HOURS)
                    } else {
                        // Otherwise retry after 30 seconds
                        delay(30_000L)
                    }
                } else {
                    // It has been at most 12 hours, wait until 12 hours have passed
                    delay(TWELVE_HOURS - timePassed)
                }
            }
        }
    }

    /**
     * Rows whose name is not one of the three known strings map to null, and mapNotNull drops
     * them. Eager sharing starts collecting from the DAO at once, with an empty list until the
     * first emission.
     */
    private val configs: StateFlow<List<Config>> = repository.local.configDao.getLastUpdate()
        .map { configs ->
            configs.mapNotNull { dto ->
                val configType = when (dto.name) {
                    "quanomex" -> ConfigType.Quanomex
                    "talravio" -> ConfigType.Talravio
                    "cyraro" -> ConfigType.Cyraro
                    else -> null
                }
                // The when needs no else because it covers all three ConfigType values plus null.
                when (configType) {
                    ConfigType.Quanomex -> Config.Quanomex(dto.name, dto.message, dto.isCompatible)
                    ConfigType.Talravio -> Config.Talravio(dto.name, dto.message, dto.isCompatible)
                    ConfigType.Cyraro -> Config.Cyraro(dto.name, dto.message, dto.isCompatible)
                    null -> null
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Null until configs load or when no Quanomex entry exists; if several exist, the first in DAO
     * order wins.
     */
    val quanomexConfigs: StateFlow<Config?> = configs
        .map { configList -> configList.firstOrNull { it is Config.Quanomex } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val _quanomexEnabled: MutableState<Boolean> = mutableStateOf(false)
    val quanomexEnabled: State<Boolean> = _quanomexEnabled

    /**
     * Like the Quanomex flow, this is null until a matching entry loads, and the first match in
     * DAO order wins.
     */
    val talravioConfigs: StateFlow<Config?> = configs
        .map { configList -> configList.firstOrNull { it is Config.Talravio } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val _talravioEnabled: MutableState<Boolean> = mutableStateOf(false)
    val talravioEnabled: State<Boolean> = _talravioEnabled

    val cyraroConfigs: StateFlow<Config?> = configs
        .map { configList -> configList.firstOrNull { it is Config.Cyraro } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val _cyraroEnabled: MutableState<Boolean> = mutableStateOf(false)
    val cyraroEnabled: State<Boolean> = _cyraroEnabled
}
