/*
 * Converts prompt history entities into entries with a Persian-calendar date string and replaces
 * the prompt holder's history with them. A timestamp that fails to format gives an empty date
 * instead of aborting the whole list.
 */
package app.palette.changebackground

import app.history.PromptHistoryEntry
import app.palette.changebackground.data.entity.PromptHistoryEntity
import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat

internal class SavedImageListLoader(
    private val vm: PaletteChangeBackgroundActionViewModel,
) {
    suspend fun load(historyItems: List<PromptHistoryEntity>) {
        val promptModeData = vm.uiState.value.promptModeData
        val prompts = historyItems.map {
            val dateText = try {
                PersianDateFormat().format(PersianDate(it.createdAt))
            } catch (e: Exception) {
                ""
            }
            PromptHistoryEntry(it.prompt, dateText)
        }
        promptModeData.setHistory(prompts)
    }
}
