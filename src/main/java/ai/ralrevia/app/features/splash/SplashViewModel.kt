/*
 * Supplies the splash screen's loading and onboarded flags, with onboarded kept in step with the
 * repository's ONBOARDING preference from construction onward.
 */
package ai.ralrevia.app.features.splash

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import data.AppRepository
import data.PreferenceKey

import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SplashViewModel(
    val repository: AppRepository,
) :
    ViewModel() {

    val loading = mutableStateOf(false)
    val onboarded = mutableStateOf(false)

    init {
        viewModelScope.launch {
            // The suspending stateIn waits for the first value and shares it in viewModelScope;
            // ModelCollector then writes each value into onboarded until the scope is cancelled.
            repository.observe(PreferenceKey.ONBOARDING)
                .stateIn(viewModelScope)
                .collect(ModelCollector(this@SplashViewModel))
        }
    }
}
