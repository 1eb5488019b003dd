/*
 * Holds at most one RequestManager at a time in a state flow and exposes that manager's UI state.
 * When a manager reports its outcome, the outcome is published on a one-slot channel as the pair
 * of input and outcome. The manager is then cleared. Everything runs in the process lifecycle
 * scope, so collection lasts as long as the app process.
 */
package app.quanomex.requests

import app.ui.actions.RemoveRequestCoroutine
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.quanomex.dao.QuanomexRepository
import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

class QuanomexRequestManagerHandler(
    private val repository: QuanomexRepository,
    private val context: Application
) {
    private var isBusy = false

    private val scope = ProcessLifecycleOwner.get().lifecycleScope


    private val stateFlow = MutableStateFlow<RequestManager?>(null)
    /**
     * flatMapLatest drops the old manager's uiState once a new one is stored, and yields null
     * while none is held.
     */
    private val requestManagersFlow = stateFlow
        .flatMapLatest { it?.uiState ?: flowOf(null) }
        .stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * With capacity 1, a second outcome waits in send until the first has been collected from
     * requests.
     */
    private val requestChannel = Channel<Pair<RequestManager.Input, RequestManager.Outcome>>(capacity = 1)
    val requests = requestChannel.receiveAsFlow()

    private val isBusyFlow = stateFlow.map { it != null }
        .stateIn(scope, SharingStarted.Lazily, false)

    init {
        scope.launch(Dispatchers.IO) {
            // Mirrors the flow into a plain field, true while a manager is stored.
            isBusyFlow.collect { isBusy = it }
        }
    }


    fun addRequestManager(action: RequestManager.Input): RequestManager {
        var job: Job? = null
        var created: RequestManager? = null
        val manager = stateFlow.updateAndGet {
            RequestManager(action, context.applicationContext) { result ->
                // The manager is done: stop logging its states, publish the result and drop it
                job?.cancelAndJoin()
                requestChannel.send(action to result)
                // Clears only if this same manager is still stored, so a newer manager that
                // replaced it stays.
                stateFlow.compareAndSet(created, null)
            }.also { created = it }
        }
        job = scope.launch(Dispatchers.IO) {
            // Logs each state of whichever manager is stored when this coroutine starts.
            val manager = stateFlow.first()!!
            manager.uiState.collect { state ->
                println("${state.stage::class.simpleName}, upload: ${state.uploadPercent}")
            }
        }
        return manager!!
    }

    /**
     * Clears the slot before stopping the old manager, then calls onReset.
     */
    fun cancelAndReset(onReset: RemoveRequestCoroutine) {
        scope.launch {
            val old: RequestManager? = stateFlow.value
            stateFlow.update {
                null
            }
            old?.stop(true)
            onReset()
        }
    }

    /**
     * The default argument reads the currently stored manager at call time.
     */
    fun retry(manager: RequestManager? = stateFlow.value) {
        scope.launch {
            manager?.let {
                it.pendingTask?.retry()
            }
        }
    }
}
