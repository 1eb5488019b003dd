/*
 * Runs as a disposable effect body that updates a shared history list when the value changes, with
 * mode's ordinal choosing the policy: 0 appends, 1 keeps only the first entry plus the new one,
 * and 2 clears the list. Equal old and new values leave history unchanged, and every call returns
 * an EmptyDisposableEffectResult.
 */
package app.ui.compose

import androidx.compose.runtime.DisposableEffectScope
import app.sentry.PathList
import kotlin.jvm.internal.Lambda

internal class RecentItemsEffect(
    private val oldValue: HistoryItem<*, *>,
    private val newValue: HistoryItem<*, *>,
    private val history: PathList<HistoryItem<*, *>>,
    private val mode: Voice2VoiceConversationTitleFetcher,
) : Lambda<Any?>(1), Function1<DisposableEffectScope, Any?> {
    override fun invoke(scope: DisposableEffectScope): Any? {
        if (oldValue != newValue) {
            when (mode.ordinal) {
                0 -> history.add(newValue)
                1 -> when {
                    // For example, [a, b, c] becomes [a] and then [a, new], while a list of size 0
                    // or 1 just appends.
                    history.size < 2 -> history.add(newValue)
                    else -> {
                        // Keep only the first entry before appending the new one.
                        history.removeRange(1, history.size)
                        history.add(newValue)
                    }
                }
                2 -> when {
                    else -> if (history.isNotEmpty()) {
                        history.clear()
                    }
                }
            }
        }

        return EmptyDisposableEffectResult()
    }
}
