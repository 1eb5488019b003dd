/*
 * Turns the repository's stream of stored tiles into one nullable UI state per known feature, and
 * holds six on/off Compose states. Tiles flow from getAllTilesRaw into states, which maps each
 * tile by name to a ConfigState subclass. Six flows then each pick the first state of one
 * subclass, and the feature-named getters at the end only rename those flows. The enabled states
 * start false, and nothing in this class writes them or links them to the tiles.
 */
package app.config.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import ai.ralrevia.app.R
import app.config.dao.ConfigKey
import app.config.dao.ConfigRepository
import app.config.entity.isCompatible
import app.ui.stateInLifecycle
import kotlinx.coroutines.flow.map

class ConfigViewModel(configRepository: ConfigRepository) : ViewModel() {
    /**
     * Raw tile list from the repository; every emission reruns the mapping below.
     */
    private val flow = configRepository.getAllTilesRaw()

    // Maps each stored tile to its UI state; tiles with an unknown key are skipped.
    private val states = flow.map { list ->
        list.mapNotNull { tile ->
            when (ConfigKey.entries.firstOrNull { it.key == tile.name }) {
                // A tile matches the first ConfigKey whose key equals its name. Its isCompatible
                // value becomes isEnabled, so an incompatible tile yields a disabled state instead
                // of being dropped.
                ConfigKey.Quanomex -> ConfigState.ConfigStateA(
                    message = tile.message,
                    iconRes = R.drawable.img_nuremberg,
                    textRes = R.string.tournament_reason_nbg,
                    isEnabled = tile.isCompatible
                )
                ConfigKey.Talravio -> ConfigState.ConfigStateB(
                    message = tile.message,
                    iconRes = R.drawable.img_london,
                    textRes = R.string.tournament_reason_lnd,
                    isEnabled = tile.isCompatible
                )
                // Cyraro is built as ConfigStateE and Melririx below as ConfigStateD, so the flows
                // at the end must filter for these exact classes to find them.
                ConfigKey.Cyraro -> ConfigState.ConfigStateE(
                    message = tile.message,
                    iconRes = R.drawable.img_nstein,
                    textRes = R.string.tournament_reason_neu,
                    isEnabled = tile.isCompatible
                )
                ConfigKey.Melririx -> ConfigState.ConfigStateD(
                    message = tile.message,
                    iconRes = R.drawable.img_roma,
                    textRes = R.string.tournament_reason_rom,
                    isEnabled = tile.isCompatible
                )
                ConfigKey.Meltevex -> ConfigState.ConfigStateC(
                    message = tile.message,
                    iconRes = R.drawable.img_versal,
                    textRes = R.string.tournament_reason_vers,
                    isEnabled = tile.isCompatible
                )
                ConfigKey.Palette -> ConfigState.ConfigStateF(
                    message = tile.message,
                    iconRes = R.drawable.img_victor,
                    textRes = R.string.tournament_reason_victory,
                    isEnabled = tile.isCompatible
                )
                // A name with no matching key gives null, which mapNotNull removes, so this list
                // can be shorter than the stored one.
                null -> null
            }
        }
    }.stateInLifecycle(emptyList())
    /**
     * Each flow keeps only the first state of its class. If two stored tiles map to the same
     * class, the later ones never reach the UI, and with no match the value is null.
     */
    val aStateFlow = states.map { list -> list.filterIsInstance<ConfigState.ConfigStateA>().firstOrNull() }.stateInLifecycle(null)
    val bStateFlow = states.map { list -> list.filterIsInstance<ConfigState.ConfigStateB>().firstOrNull() }.stateInLifecycle(null)
    /**
     * Here dStateFlow holds the ConfigStateE (Cyraro) state and eStateFlow holds the ConfigStateD
     * (Melririx) one, so the flow letters and class letters differ.
     */
    val dStateFlow = states.map { list -> list.filterIsInstance<ConfigState.ConfigStateE>().firstOrNull() }.stateInLifecycle(null)
    val eStateFlow = states.map { list -> list.filterIsInstance<ConfigState.ConfigStateD>().firstOrNull() }.stateInLifecycle(null)
    val cStateFlow = states.map { list -> list.filterIsInstance<ConfigState.ConfigStateC>().firstOrNull() }.stateInLifecycle(null)
    val fStateFlow = states.map { list -> list.filterIsInstance<ConfigState.ConfigStateF>().firstOrNull() }.stateInLifecycle(null)


    /**
     * featureAEnabled and featureAEnabledFlow point at this same MutableState, so a write through
     * either mutable name is seen through all three; the same holds for B to F.
     */
    val featureAEnabledState = mutableStateOf(false)
    val featureAEnabled = featureAEnabledState
    /**
     * The State<Boolean> type hides the setter from readers that use this name.
     */
    val featureAEnabledFlow: State<Boolean> get() = featureAEnabledState
    val featureBEnabledState = mutableStateOf(false)
    val featureBEnabled = featureBEnabledState
    val featureBEnabledFlow: State<Boolean> get() = featureBEnabledState
    val featureCEnabledState = mutableStateOf(false)
    val featureCEnabled = featureCEnabledState
    val featureCEnabledFlow: State<Boolean> get() = featureCEnabledState
    val featureDEnabledState = mutableStateOf(false)
    val featureDEnabled = featureDEnabledState
    val featureDEnabledFlow: State<Boolean> get() = featureDEnabledState
    val featureEEnabledState = mutableStateOf(false)
    val featureEEnabled = featureEEnabledState
    val featureEEnabledFlow: State<Boolean> get() = featureEEnabledState
    val featureFEnabledState = mutableStateOf(false)
    val featureFEnabled = featureFEnabledState
    val featureFEnabledFlow: State<Boolean> get() = featureFEnabledState

    /** The tile flows under the feature names the home screen reads them by. */
    val quanomexTile get() = aStateFlow
    val talravioTile get() = bStateFlow
    /**
     * cyraroTile reads dStateFlow and melririxTile reads eStateFlow, following the class swap
     * above.
     */
    val cyraroTile get() = dStateFlow
    val melririxTile get() = eStateFlow
    val meltevexTile get() = cStateFlow
    val paletteTile get() = fStateFlow
}
