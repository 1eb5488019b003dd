/*
 * Decides what a back press does, with three outcomes. If the processor state differs from
 * I1.a_2.b_2.a, onBack runs. If not, onDismiss runs only when neither loading nor the sheet is
 * visible.
 */
package palette.enhancement.start

import bottomsheet.b0_2
import app.state3.I_2
import app.state3.p0_2
import app.state3.w0_2

class HomeBackHandler(private val viewModel: EnhancementViewModel, private val onBack: () -> Unit, private val controller: b0_2, private val onDismiss: () -> Unit, private val isVisible: p0_2, private val text: I_2, private val pendingEvent: w0_2) : Function0<Unit> {

    override fun invoke() {
        if (viewModel.processor.state.get() != I1.a_2.b_2.a) {
            onBack()
        } else if (!(viewModel.isLoading.value as Boolean) && !(isVisible.value as Boolean)) {
            onDismiss()
        } else {
            // Otherwise the current text is queued as a Back confirmation before controller.c() is
            // called.
            pendingEvent.value = SheetEvent.Confirm(text.value as String, A1.a_2.Back)
            controller.c()
        }
    }
}
