package bottomsheet

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ViraBottomSheetState internal constructor(
    val bottomSheetState: BottomSheetState,
    internal val scope: CoroutineScope
) {

    private var job: Job? = null
    /**
     * True from a hide call until that hide job completes, including by cancellation.
     */
    var isHiding = false
        private set
    private val visibleState = mutableStateOf(false)
    val isVisible: Boolean get() = visibleState.value

    fun hide() {
        isHiding = true
        // Keeps the latest hide so show can wait for it.
        job = scope.launch { bottomSheetState.hide() }
            .apply { invokeOnCompletion { isHiding = false; visibleState.value = false } }
    }

    fun show() {
        val wasHiding = isHiding
        scope.launch {
            // Waits for a pending hide, so a show made during hiding marks the sheet visible only
            // afterwards.
            job?.join()
            isHiding = false
            visibleState.value = true
            // That hide's false and this true meet before a recomposition: the sheet stays composed,
            // at Hidden, and its layout's one-time show won't run again.
            if (wasHiding) bottomSheetState.show()
        }
    }
}
