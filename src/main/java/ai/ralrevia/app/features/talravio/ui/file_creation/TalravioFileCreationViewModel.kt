package ai.ralrevia.app.features.talravio.ui.file_creation

import ai.ralrevia.app.R
import ai.ralrevia.app.features.talravio.data.TalravioRepository
import android.app.Application
import android.content.SharedPreferences
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import j1.y_2
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@HiltViewModel
class TalravioFileCreationViewModel @Inject constructor(
    private val repository: TalravioRepository,
    private val preferences: SharedPreferences,
    private val dataStore: y_2,
    application: Application
) : AndroidViewModel(application) {

    private val _eventFlow: MutableSharedFlow<Any> = MutableSharedFlow()
    val eventFlow: SharedFlow<Any> = _eventFlow
    /**
     * Starts with one empty item, so the list is never empty at creation and selectedIndex starts
     * at 0.
     */
    private val textItems = arrayListOf("")
    val selectedIndex = mutableIntStateOf(textItems.size - 1)

    /**
     * Defaults to true, so the tooltip shows until the preference is stored as false.
     */
    val tooltipVisible =
        mutableStateOf(preferences.getBoolean("talravioFileCreationTooltipKey", true))

    private val _title = mutableStateOf("")
    val title: State<String> = _title
    /**
     * Formats the default title with the stored counter. When "defaultVoiceNameCounter" is absent,
     * the counter falls back to the preference's default value.
     */
    fun getDefaultVoiceTitle(): String {
        return getApplication<Application>().getString(
            R.string.lbl_default_voice_title,
            preferences.getInt("defaultVoiceNameCounter")
        )
    }
}
