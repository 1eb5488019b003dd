package app.compose4

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver

class FocusState (
    initiallyFocused: Boolean = true
)
{
    /**
     * -1 means no index is focused; only scrollToPage changes it.
     */
    private val focusedIndexState: MutableIntState = mutableIntStateOf(-1)
    val focusedIndex: MutableIntState = focusedIndexState
    private val focusedState: MutableState<Boolean> = mutableStateOf(initiallyFocused)
    val focused: MutableState<Boolean> = focusedState
    val isFocused: Boolean
        get() = focused.value
    // The pager scrolls on its own while focused; the focused index is the page the indicator shows.
    val autoScrollEnabled: Boolean
        get() = focused.value
    val currentPage: Int
        get() = focusedIndex.intValue
    fun scrollToPage(page: Int) {
        focusedIndex.intValue = page
    }
    companion object {
        /**
         * Only the focused flag is saved, so a restored instance starts with focusedIndex back at
         * -1.
         */
        val Saver =
            Saver<app.compose4.FocusState, Boolean>(
                save = { it.focused.value },
                restore = {
                    app.compose4.FocusState(it)
                },
            )
    }
}
