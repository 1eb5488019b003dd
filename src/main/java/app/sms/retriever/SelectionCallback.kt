package app.sms.retriever

import app.ui.screen2.PaletteStyleItem as PaletteStylizationItemView
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// kind 0 resumes the continuation with true, any other kind forwards the selected item
class SelectionCallback(
    private val kind: Int,
    private val target: Any
) : Function1<Any?, Unit> {
    /**
     * Kind 0 ignores p1. Otherwise p1 must be a PaletteStylizationItemView and target a function
     * taking one, or the casts throw.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                (target as Continuation<Boolean>).resume(true)
            }

            else -> {
                (target as Function1<PaletteStylizationItemView, Unit>)
                    .invoke(p1 as PaletteStylizationItemView)
            }
        }
    }
}
