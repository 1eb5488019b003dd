/*
 * When the sharing flag is set, calls close on the navigator and shares the view model's cached
 * file.
 */
package app.ui.actions

import app.ui3.FileShareHelper
import app.state3.MutableState
import bottomsheet.ScreenNavigator

class ConsumeSharedFileEffect(
    private val drawerState: ScreenNavigator,
    private val viewModel: ArchiveListViewModel,
    private val isSharing: MutableState<Boolean>,
    private val fileSharer: FileShareHelper,
) {
    suspend fun execute() {
        if (isSharing.value) {
            drawerState.close()
            val file = viewModel.cacheFile
            if (file != null) {
                fileSharer.shareFile(file)
                // The flag stays true while cacheFile is null, so a later run can still share the
                // file.
                isSharing.value = false
            }
        }
    }
}
