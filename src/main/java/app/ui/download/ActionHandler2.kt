/*
 * Runs one of six actions when invoked, choosing it by the captured index and casting the two
 * captured values to the types that branch needs. Indexes 0 and 4 hand the work to
 * SafeClick.debounceClick instead of running it directly. Indexes 1 and 2 act on a
 * DialogController after doing work on the other value. Any index outside 0 through 4 falls to the
 * selection branch.
 */
package app.ui.download

import android.app.Activity
import android.content.Context
import app.actions.QueueItem
import app.ui.actions.ActionInvoker
import app.ui3.SafeClick
import app.ui.dialog.DialogController
import app.ui.event.ScreenEvent
import app.files2.FileAction
import app.ui.model.ItemModel
import app.ui.screen.ScreenViewModel
import app.ui.select.SelectableItem
import app.ui.select.SelectionEvent
import app.ui.state.UiStateHolder
import app.util.ActivityHelper

/**
 * Click callback that runs one of several actions on its two captured values,
 * chosen by [index].
 */

class ActionHandler2(
    private val action: Any,
    private val index: Int,
    private val item: Any,
) : () -> Unit {
    /**
     * Casts to function types cannot be checked at runtime, so a lambda with the wrong parameter
     * type fails only when it is called, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (index) {
            0 -> {
                // This builds another invoker with index 1 around the same two values, so the
                // queue action runs only if the debounce lets it through.
                SafeClick.debounceClick(
                    ActionInvoker(
                        action = action as (QueueItem) -> Unit,
                        index = 1,
                        item = item as QueueItem
                    )
                )
            }
            1 -> {
                val context = action as Context
                // The context must be an Activity, or this cast throws before confirm is reached.
                ActivityHelper.handle(context as Activity)
                (item as DialogController).confirm()
            }
            // The dismiss event reaches the view model before the dialog itself is dismissed.
            2 -> {
                (action as ScreenViewModel).onEvent(ScreenEvent.Dismiss)
                (item as DialogController).dismiss()
            }
            3 -> {
                (action as (FileAction) -> Unit).invoke(item as FileAction)
            }
            4 -> {
                val model = item as ItemModel
                // The constant 8 is passed on unchanged to DeferredAction.
                SafeClick.debounceClick(DeferredAction(action as UiStateHolder, 8, model))
            }
            else -> {
                val selected = SelectionEvent.Selected(item as SelectableItem)
                (action as (SelectionEvent) -> Unit).invoke(selected)
            }
        }
    }
}
