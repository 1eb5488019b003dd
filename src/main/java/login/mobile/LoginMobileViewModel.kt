/*
 * Drives the phone-number step of login: it validates the entered number, compares it with the
 * stored one, asks the repository to send an OTP and reports each outcome as a ChatUiState on
 * uiEvents. canRequestOtp combines the latest event with the text field, so a request is blocked
 * while a send is in flight or the number is too short. checkUserChangeAndSendOtp is the normal
 * entry point: it emits on navigationEvents whether the number differs from the stored one and
 * calls sendOTP only when it does not. The SMS retriever is started before each send, and its
 * receiver is unregistered when the view model is cleared.
 */
package login.mobile

import ai.ralrevia.app.R
import androidx.compose.ui.text.input.TextFieldValue
import app.designsystem.textfield.TextFieldState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.designsystem.textfield.asFlow
import app.network.result.DataSourceException.IoDataSourceException
import app.network.result.Result.ErrorResult
import app.network.result.Result.SuccessResult
import app.ui3.ClearInputEvent
import app.ui3.ChatInitialState
import app.ui3.NoNavigation
import app.ui3.UiError
import app.ui3.UiExceptionMapper
import app.ui.stateInLifecycle
import app.utils.data.NetworkHandler
import app.login.LoginRepository
import app.sms.retriever.ViraGoogleSmsRetriever
import app.ui3.ChatUiState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

class LoginMobileViewModel(
    private val repository: LoginRepository,
    private val resourceProvider: UiExceptionMapper,
    private val smsRetriever: ViraGoogleSmsRetriever,
    private val networkHandler: NetworkHandler,
) : ViewModel() {

    private val _uiEvents = MutableSharedFlow<ChatUiState>()
    val uiEvents: SharedFlow<ChatUiState> = _uiEvents.asSharedFlow()
    val phoneNumber = TextFieldState(TextFieldValue())
    /**
     * The last event must not be NoNavigation, and the text must have at least 11 characters. For
     * example, "0912" gives false, and an 11-character number after ClearInputEvent gives true.
     */
    val canRequestOtp = combine(uiEvents.stateInLifecycle(ChatInitialState), phoneNumber.asFlow()) { uiQueRes, phone ->
        uiQueRes != NoNavigation &&
            phone.length >= 11
    }

    private val _loginRequiredIsShown = mutableStateOf(false)
    val loginRequiredIsShown: State<Boolean> = _loginRequiredIsShown
    private val _isLoading = mutableStateOf(false)
    val isLoading: State<Boolean> = _isLoading
    private val _navigationEvents = MutableSharedFlow<Boolean>()
    val navigationEvents: SharedFlow<Boolean> = _navigationEvents.asSharedFlow()

    init {
        // Editing the number clears a previously shown error state.
        viewModelScope.launch {
            phoneNumber.asFlow().collect {
                // isLoading is set to true only on the validation-error paths. So the first edit
                // after an invalid submit resets it and emits ChatInitialState, and edits at other
                // times emit nothing.
                if (isLoading.value) {
                    _isLoading.value = false
                    _uiEvents.emit(ChatInitialState)
                }
            }
        }
        viewModelScope.launch {
            // This is read once, when the view model is created, and is not refreshed later.
            _loginRequiredIsShown.value = repository.loginRequiredIsShown()
        }
    }

    private suspend fun phoneNumberHasChanged(): Boolean {
        val userMobileNo = repository.getUserMobileNo()
        val changeuserMobileNo =
            userMobileNo != null && phoneNumber.text.toString() != userMobileNo
        _navigationEvents.emit(changeuserMobileNo)
        return changeuserMobileNo
    }

    private fun phoneNumberIsInvalid() = phoneNumber.text.run {
        // The number must be exactly 11 characters long and start with "09". A 10-character entry
        // fails on length, and an 11-character entry with another prefix fails too.
        isBlank() || length != 11 || !startsWith("09")
    }

    fun checkUserChangeAndSendOtp() {
        viewModelScope.launch {
            if (phoneNumberIsInvalid()) {
                _isLoading.value = true
                _uiEvents.emit(
                    UiError(
                        resourceProvider.getString(R.string.phone_error_message),
                        false
                    )
                )
                return@launch
            }
            // When the number differs, only the true navigation event is emitted, and no OTP is
            // sent from here.
            if (!phoneNumberHasChanged()) sendOTP()
        }
    }

    fun sendOTP() {
        viewModelScope.launch(Dispatchers.IO) {
            // sendOTP is public and can be called without checkUserChangeAndSendOtp, so it runs
            // the validation itself.
            if (phoneNumberIsInvalid()) {
                _isLoading.value = true
                _uiEvents.emit(
                    UiError(
                        resourceProvider.getString(R.string.phone_error_message),
                        false
                    )
                )
                return@launch
            }
            // Emitting NoNavigation makes canRequestOtp false until a later event replaces it,
            // which blocks repeat requests during the send.
            _uiEvents.emit(NoNavigation)
            smsRetriever.startService(false)
            // The outer coroutine finishes right after starting this one, and the send's result is
            // handled here.
            viewModelScope.launch(Dispatchers.IO) {
                when (val result = repository.sendOtp(phoneNumber.text.toString())) {
                    is ErrorResult -> {
                        // Non-IO errors use the mapper's message. An IO error while the network
                        // reports connected shows the service-access message, and an IO error
                        // while offline falls back to the mapper.
                        _uiEvents.emit(
                            UiError(
                                if (result.error !is IoDataSourceException)
                                    resourceProvider.toMessage(result.error)
                                else
                                    if (networkHandler.isConnected())
                                        resourceProvider.getString(R.string.msg_service_access_error)
                                    else
                                        resourceProvider.toMessage(result.error),
                                isSnack = true
                            )
                        )
                    }

                    is SuccessResult -> {
                        // ClearInputEvent replaces NoNavigation, so canRequestOtp turns true again
                        // if the text still has 11 or more characters.
                        _uiEvents.emit(ClearInputEvent)
                    }
                }
            }
        }
    }

    /** The number the OTP step is opened for. */
    val mobile: String get() = phoneNumber.text.toString()

    /** Back from the OTP step: the number step starts over from its initial state. */
    fun onOtpScreenDisposed() {
        // ChatInitialState also clears a pending NoNavigation, so requests are enabled again.
        viewModelScope.launch { _uiEvents.emit(ChatInitialState) }
    }

    override fun onCleared() {
        super.onCleared()
        if (smsRetriever.registered) {
            // Android's unregisterReceiver throws IllegalArgumentException for a receiver that is
            // not registered. That exception is caught and logged here, so clearing the view model
            // still completes.
            smsRetriever.registered = false
            try {
                smsRetriever.context.unregisterReceiver(smsRetriever.receiver)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
            }
        }
    }
}
