/*
 * Holds the OTP entry screen's state and starts code checks. Codes that are typed or read from SMS
 * pass through updateOtp, and once five digits are present a VerifyOtpJob runs on the IO
 * dispatcher. Verify results arrive on eventFlow. The latest event also gates automatic checks and
 * requestAllowed, since NoNavigation marks a check in progress. Resend results go to the separate
 * errorFlow, and the jobs reach the repository, channels and invalid-code flag through internal
 * members.
 */
package app.login.otp

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.sms.retriever.ViraGoogleSmsRetriever
import app.sms.retriever.ViraGoogleSmsRetriever.Event.Message
import app.login.LoginRepository
import app.ui3.ChatInitialState
import app.ui3.ChatUiState
import app.ui3.NoNavigation
import app.ui3.UiExceptionMapper
import app.ui.stateInLifecycle
import app.utils.data.NetworkHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class LoginOtpViewModel(
    internal val repository: LoginRepository,
    internal val errorMessages: UiExceptionMapper,
    application: Application,
    internal val smsRetriever: ViraGoogleSmsRetriever,
    internal val networkHandler: NetworkHandler,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

    // Otp Screen

    internal var mobile = savedStateHandle.get<String>("mobile") ?: ""

    internal val eventChannel = MutableSharedFlow<ChatUiState>()
    val eventFlow = eventChannel.asSharedFlow()
    /**
     * Latest event from eventFlow, starting at ChatInitialState; it is read synchronously to tell
     * whether a check is running.
     */
    private val eventState = eventFlow.stateInLifecycle(ChatInitialState)

    internal val errorChannel = MutableSharedFlow<ChatUiState>()
    val errorFlow = errorChannel.asSharedFlow()

    internal val invalidOtpState = mutableStateOf(false)
    val invalidOtp: MutableState<Boolean> = invalidOtpState
    private val otp = mutableStateOf("")

    /**
     * True only while no check is in progress and the code has at least five digits, so "1234"
     * gives false.
     */
    val requestAllowed = combine(
        snapshotFlow { getOtp() },
        eventState
    ) { otp: String, state: ChatUiState ->
        state != NoNavigation && otp.length >= 5
    }.stateInLifecycle(false)

    internal var activeJob: Job? = null

    init {
        viewModelScope.launch {
            smsRetriever.smsFlow.collect { event ->
                when (event) {
                    is Message -> {
                        // SMS codes are ignored while a check is running, so they cannot replace
                        // the code being verified.
                        if (eventState.value != NoNavigation) updateOtp(event.code)
                    }
                }
            }
        }

        // distinctUntilChanged below keeps an unchanged code, such as the same code set again from
        // an SMS, from starting a second check.
        viewModelScope.launch {
            // Check OTP length >= 5 -> perform validation
            snapshotFlow { getOtp() }
                .distinctUntilChanged()
                .map {
                    // Only send request if request is allowed
                    if (eventState.value != NoNavigation && it.length >= 5) {
                        viewModelScope.launch(Dispatchers.IO) {
                            VerifyOtpJob(viewModel = this@LoginOtpViewModel).run()
                        }
                    }
                    Unit
                }
                .launchIn(this)
        }
    }

    override fun onCleared() {
        // The flag is cleared before unregistering, and an IllegalArgumentException for a receiver
        // the context does not hold is only logged.
        if (smsRetriever.registered) {
            smsRetriever.registered = false
            try {
                smsRetriever.context.unregisterReceiver(smsRetriever.receiver)
            } catch (iae: IllegalArgumentException) {
                Timber.e(iae)
            }
        }
    }

    fun updateOtp(newValue: String) {
        // Keeps only digits, at most five, so "12-34 567" becomes "12345"; a value that differs
        // from the current code also clears the invalid-code flag.
        val processedValue = newValue
            .filter { char: Char -> char.isDigit() }
            .take(5)
        if (processedValue != getOtp()) {
            invalidOtpState.value = false
        }
        otp.value = processedValue
    }

    fun getOtp(): String {
        return otp.value
    }

    /** Takes the number from the mobile step when the route carried none. */
    fun setMobile(value: String) {
        if (mobile.isEmpty()) mobile = value
    }

    /** Checks the entered code now (the verify button); the check itself reports on eventFlow. */
    fun verifyOtpRequest() {
        viewModelScope.launch(Dispatchers.IO) { VerifyOtpJob(viewModel = this@LoginOtpViewModel).run() }
    }
}
