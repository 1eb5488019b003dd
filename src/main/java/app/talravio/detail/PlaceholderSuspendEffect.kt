/*
 * Pointer-input handler interface, plus an implementation that returns at once without reading any
 * pointer events.
 */
package app.talravio.detail

import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Empty pointer input handler.
 */
internal fun interface PlaceholderSuspendEffect {
    suspend operator fun invoke(scope: PointerInputScope)
}

internal class PlaceholderSuspendEffectImpl : PlaceholderSuspendEffect {
    override suspend fun invoke(scope: PointerInputScope) {
        // No operation
    }
}
