/*
 * Boolean callbacks over MutableState. One is true when sheet data exists and is not processing;
 * the other is true when the status equals UiLoading.
 */
package app.talravio.detail

import androidx.compose.runtime.MutableState
import app.talravio.model.SheetData
import app.ui.common.UiLoading
import app.ui.common.UiStatus

internal class SheetReadyCheck(private val state: MutableState<SheetData?>) :
    () -> Boolean {
    override fun invoke(): Boolean {
        val sheetData = state.value
        // A null value yields false.
        return sheetData != null && !sheetData.isProcessing
    }
}

internal class LoadingStateCheck(private val state: MutableState<UiStatus?>) :
    () -> Boolean {
    override fun invoke(): Boolean {
        return state.value == UiLoading
    }
}
