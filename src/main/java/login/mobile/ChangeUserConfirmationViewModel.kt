/*
 * Runs the cleanup of the previous user's session and reports its progress as a stream of UI
 * events. cleanPreviousUserData launches a coroutine in viewModelScope that first emits
 * NoNavigation and then awaits loginRepository.initSession. On success it emits ClearInputEvent;
 * on failure it emits a snack-style UiError whose message comes from the injected mapper.
 */
package login.mobile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login.LoginRepository
import app.network.result.Result
import app.ui3.ChatUiState
import app.ui3.ClearInputEvent
import app.ui3.NoNavigation
import app.ui3.UiError
import app.ui3.UiExceptionMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ChangeUserConfirmationViewModel(
    private val session: UiExceptionMapper,
    private val loginRepository: LoginRepository,
) : ViewModel() {
    /**
     * Built with default settings, so there is no replay and no buffer. Each emit waits until
     * every current collector has taken the value, and values emitted with no collector are
     * dropped.
     */
    private val _cleanPreviousUserCase =
        MutableSharedFlow<ChatUiState>()

    private var cleanPreviousUserCase: Job? = null

    val eventFlow: SharedFlow<ChatUiState> = _cleanPreviousUserCase.asSharedFlow()

    fun cleanPreviousUserData(){
        cleanPreviousUserCase = viewModelScope.launch {
            _cleanPreviousUserCase.emit(NoNavigation)
            when(val result = loginRepository.initSession()){
                is Result.SuccessResult -> {
                    _cleanPreviousUserCase.emit(ClearInputEvent)
                }

                is Result.ErrorResult -> {
                    _cleanPreviousUserCase.emit(
                        UiError(
                            message = session.toMessage(result.error),
                            isSnack = true,
                        )
                    )
                }
            }
        }
    }
}
