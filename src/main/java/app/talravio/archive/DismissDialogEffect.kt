package app.talravio.archive

import w3.A2_2

internal class DismissDialogEffect(
    private val dialogHolder: A2_2
) {
    suspend fun run() {
        // Does nothing when the holder returns no dialog.
        dialogHolder.a()?.dismiss()
    }
}
