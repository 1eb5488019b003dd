/*
 * Suspending callable that asks the manager to reset its request state.
 */
package app.lifecycle

class ClearStateLambda(private val manager: PaletteEnhancementRequestManager) {

    suspend operator fun invoke() {
        manager.ensureStateIsClean()
    }
}
