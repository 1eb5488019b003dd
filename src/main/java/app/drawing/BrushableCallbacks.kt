/*
 * Turns brush events (save, undo, redo, mode and size changes) into BrushableAction messages on
 * one channel that a consumer of actions reads. Each method launches its own coroutine in the
 * scope the subclass supplies, so callers never suspend.
 */
package app.drawing

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import ui.PathStyle

abstract class BrushableCallbacks {
    abstract fun lifecycleScope(): LifecycleCoroutineScope

    /**
     * The channel is unbuffered, so every send suspends in its launched coroutine until a receiver
     * takes the action.
     */
    val actionChannel = Channel<BrushableAction>()

    val actions = actionChannel

    /**
     * Pairs the finished path with the style it was drawn in, so both arrive as one SavePath
     * action.
     */
    fun saveBrushPath(brushPath: BrushPath, brushStyle: PathStyle) {
        lifecycleScope().launch {
            actionChannel.send(
                BrushableAction.SavePath(
                    path = brushPath to brushStyle
                )
            )
        }
    }

    fun undoBrushPath() {
        lifecycleScope().launch {
            actionChannel.send(BrushableAction.UndoPath)
        }
    }

    fun redoBrushPath() {
        lifecycleScope().launch {
            actionChannel.send(BrushableAction.RedoPath)
        }
    }

    fun changeBrushMode(mode: BrushMode) {
        lifecycleScope().launch {
            // send waits until a receiver takes the mode change.
            actionChannel.send(
                BrushableAction.ChangeMode(
                    mode = mode
                )
            )
        }
    }

    fun changeBrushSize(size: Float) {
        lifecycleScope().launch {
            actionChannel.send(
                BrushableAction.ChangeSize(
                    size = size
                )
            )
        }
    }
}
