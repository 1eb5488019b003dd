/*
 * A callback that, when invoked, copies the history entry's prompt into the shared text state.
 */
package app.colorpicker

import androidx.compose.runtime.MutableState
import app.history.PaletteChangeBackgroundHistoryView as PromptHistoryEntry

internal class ColorTextSetter(
  val historyItem: PromptHistoryEntry,
  val textState: MutableState<String>,
) : Function0<Unit> {

  override fun invoke() {
    val prompt = historyItem.prompt
    textState.value = prompt
  }
}
