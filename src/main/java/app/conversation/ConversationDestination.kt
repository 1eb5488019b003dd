package app.navigation3

import androidx.compose.runtime.Composer
import app.meltevex.chat.ViewModelEntry
import navigation.NavigationEntry
import navigation.ScreenState

class ConversationActionHandler(
    private val callback: ScreenState
) : Function3<NavigationEntry, Composer?, Int, Unit> {
    override fun invoke(it: NavigationEntry, composer: Composer?, changed: Int) {
        // The entry and changed values are ignored, and the changed flag is always passed as 8.
        ViewModelEntry(callback, composer, 8)
    }
}
