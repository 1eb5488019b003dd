/*
 * Relays back-navigation requests between the screens of one activity through a shared flow.
 */
package app.main

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Shared by the screens of the activity: a request to go back, which the screen on top follows.
 */
@HiltViewModel
class SharedViewModel @Inject constructor() : ViewModel() {
    /**
     * A default flow with no replay or buffer: emit suspends until every current collector takes
     * the event, and an event sent with no collector is lost.
     */
    private val _navigateBack = MutableSharedFlow<Unit>()
    val navigateBack: SharedFlow<Unit> = _navigateBack

    suspend fun navigateBack() {
        _navigateBack.emit(Unit)
    }
}
