/*
 * Bundles several unrelated callbacks into one function object: the tag picks a branch, target
 * holds the value that branch captured, and invoke's argument supplies the per-call input. Each
 * branch casts both values to the types it expects, so a tag paired with the wrong target fails
 * with ClassCastException.
 */
package app.about

import android.net.Uri
import android.os.Build
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.toArgb
import app.actions.UploadStatus
import app.files2.UploadingFileView
import app.melririx.archive.MelririxArchiveListViewModel
import app.melririx.newaudio.ValueChangeHandler
import app.cyraro.crop.CyraroCropViewModel
import app.cyraro.data.ImageStyle
import app.cyraro.descriptor.DescriptorViewModel
import app.palette.ui.WindowHelper
import app.request.params.ParamSpec
import conversation.ConversationView
import coil.compose.AsyncImagePainter
import kotlinx.coroutines.flow.update

class MultiActionLambda(
    private val tag: Int,
    private val target: Any?,
) : (Any?) -> Any? {
    /**
     * Tags 0 to 4 select their own branches, and every other tag, negative ones included, falls to
     * the last branch.
     */
    override fun invoke(recv: Any?): Any? = when (tag) {
        0 -> {
            val activity = target as ComponentActivity
            // Read before any change so that the original color can be handed to the restorer.
            val previousStatusBarColor = activity.window.statusBarColor
            val lightIcons = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

            val window = activity.window
            // On API R and later the window is configured and given the app color; below R the
            // layout is only allowed to extend past the screen limits.
            if (lightIcons) {
                WindowHelper.configureWindow(window)
                activity.window.statusBarColor = AppColors.statusBarColor.toArgb()
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }

            StatusBarRestorer(
                lightIcons = lightIcons,
                window = window,
                activity = activity,
                previousStatusBarColor = previousStatusBarColor,
            )
        }

        1 -> {
            val style = recv as ImageStyle
            val descVM = target as DescriptorViewModel
            descVM.eventHandler.logEvent(ParamSpec("cyraro_select_style"))
            descVM.selectedStyle.value = style
        }

        2 -> {
            val factory = recv as CyraroCropViewModel.Factory
            val arg = target as Uri
            factory.create(arg)
        }

        3 -> {
            val index = recv as Int
            val conversationList = target as List<ConversationView>
            // Throws IndexOutOfBoundsException when the index is outside the list.
            conversationList[index].id
        }

        4 -> {
            val status = recv as AsyncImagePainter.State
            val onFileStatusChanged = target as ValueChangeHandler
            // Only Success reports true; Empty, Loading and Error all report false.
            when (status) {
                AsyncImagePainter.State.Empty,
                is AsyncImagePainter.State.Loading,
                is AsyncImagePainter.State.Error,
                -> onFileStatusChanged.invoke(false)

                is AsyncImagePainter.State.Success -> {
                    onFileStatusChanged.invoke(true)
                }
            }
        }

        else -> {
            val currentFile = recv as UploadingFileView
            val vm = target as MelririxArchiveListViewModel
            vm.hiddenFileNames.update { it.filter { id -> id != currentFile.id } }
            val insertResult = vm.newItemsSnapshot
            // Falls back to 0 when the file is absent from the snapshot; for example, a three-item
            // snapshot that lacks the file selects the first item.
            vm.selectedIndex = if (insertResult.contains(currentFile))
                insertResult.indexOf(currentFile)
            else
                0
            vm.loadingState.value = UploadStatus.IsNotUploading
            Unit
        }
    }
}
