package app.talravio.detail

import androidx.compose.runtime.MutableState
import app.talravio.model.SheetData

/**
 * Class that returns true when a message is available.
 */
internal class HasMessageCheck(private val state: MutableState<SheetData?>) :
    () -> Boolean {
    override fun invoke(): Boolean {
        val sheetData = state.value
        val message = sheetData?.message
        // Null, empty and whitespace-only messages all count as no message.
        return sheetData != null && message != null && !message.isBlank()
    }
}
