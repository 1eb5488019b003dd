/*
 * Turns a fixed set of captured values into a composable sheet body. Compose invokes the instance
 * with a sheet scope, the composer and change bits. It then either skips, or passes every captured
 * field unchanged to SheetBody, which becomes the content of AppBottomSheet. All fields are
 * read-only and set once at construction, so showing different values needs a new instance.
 */
package app.ui.actions

import android.content.Context
import androidx.compose.runtime.Composer
import app.layout.SheetScope
import app.palette.entity.EventHandler
import app.sheet.AppBottomSheet
import bottomsheet.ScreenNavigator

/**
 * Holds every value the sheet body needs; style is also passed on its own as the visible argument
 * of AppBottomSheet.
 */
class BottomSheetContent(
    val style: SheetStyle,
    val dismissable: Boolean,
    val sheetConfig: ResendState,
    val expanded: Boolean,
    val header: ProcessingStatus,
    val footer: UploadStatus2,
    val draggable: Boolean,
    val onExpandedChange: (Boolean) -> Unit,
    val onVisibilityChange: (Boolean) -> Unit,
    val content: SheetContent,
    val title: String?,
    val actions: ActionList,
    val menu: MenuConfig,
    val background: PaletteRemoveBackgroundRemoteDataSource,
    val shape: EventHandler,
    val context: Context,
    val labels: UploadStatus,
    val viewModel: ScreenNavigator,
    val onClose: SelectionRowEffect,
    val onConfirm: ApiErrorCode,
    val onCancel: LoginOtpViewModel,
    val subtitle: String?,
    val scope: SheetListener,
) : Function3<SheetScope, Composer, Int, Unit> {
    override fun invoke(sheet: SheetScope, composer: Composer, changedInv: Int) {
        // When the masked change bits equal 16 and the composer reports skipping, nothing is
        // emitted and the group is closed. The sheet scope argument is unused in both branches.
        if ((changedInv and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // SheetBody receives each field under the same name, so adding a field here also means
            // passing it through below.
            AppBottomSheet(
                visible = style,
                composer = composer,
                changedInv = 24576,
                content = SheetBody(
                    style = style,
                    dismissable = dismissable,
                    sheetConfig = sheetConfig,
                    expanded = expanded,
                    header = header,
                    footer = footer,
                    draggable = draggable,
                    onExpandedChange = onExpandedChange,
                    onVisibilityChange = onVisibilityChange,
                    content = content,
                    title = title,
                    actions = actions,
                    menu = menu,
                    background = background,
                    shape = shape,
                    context = context,
                    labels = labels,
                    viewModel = viewModel,
                    onClose = onClose,
                    onConfirm = onConfirm,
                    onCancel = onCancel,
                    subtitle = subtitle,
                    scope = scope,
                ),
            )
        }
    }
}
