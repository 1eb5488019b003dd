/*
 * Composable sheet body that chooses its content from a SheetType. It builds an inner content
 * function that switches over the four SheetType cases, wraps it with trackedLambda, and passes it
 * with sheetType to ModalSheet, which hands the current type back to that function. Each case
 * renders a different dialog wired to callbacks held in the constructor. The DeleteConfirmation
 * case also remembers its confirm action, keyed on the sheet callbacks and the type.
 */
package app.palette.background

import androidx.compose.runtime.Composer
import app.compose.TrackedLambda
import app.compose.trackedLambda
import app.editor.NamedAction
import app.exitdialog.ImagePickerContent
import app.exitdialog.showConfirmExit
import app.exitdialog.showImageSelect
import app.layout.SheetScope
import app.palette.changebackground.DeferredActionRunner
import app.dispatch.ComposeErrors
import app.ui.common.ModalSheet
import bottomsheet.ScreenNavigator
import app.ui.download.SwitchingCallbackA
import app.ui.download.SwitchingCallbackB
import app.ui.download.SwitchingCallbackC
import app.ui.wrappers.UiWrapper
import archive.detail.VisibilityAction
import onboarding.SheetAction

class BottomSheetLambda(
    private val sheetType: SheetType,
    private val viewModel: SheetAction,
    private val navigator: DeferredActionRunner,
    private val contentCallbacks: SwitchingCallbackC,
    private val sheetCallbacks: EnhancementSink,
    private val colorScheme: ScreenNavigator,
    private val typography: UiWrapper,
) : Function3<SheetScope, Composer, Int, Unit> {
    override fun invoke(
        p1: SheetScope,
        p2: Composer,
        p3: Int
    ) {
        // The whole body is skipped when the change mask reports nothing relevant changed and the
        // composer is in a skipping pass.
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {

            // The sheet host passes the current sheet type back into this content
            val sheetContentFUN = fun(type: SheetType, owner: Composer, changed: Int): Unit {
                // If the caller did not report whether type changed, the composer is asked and 4
                // (changed) or 2 (same) is recorded before the skip test.
                val mask1 = ((changed and 14) == 0).let { if (it) changed or (if (owner.changed(type)) 4 else 2) else changed }
                if ((mask1 and 91) == 18 && owner.skipping) {
                    owner.skipToGroupEnd()
                    return
                }
                // Each branch opens its own replaceable group with a distinct key, so moving from
                // one sheet type to another does not reuse slot state from the previous branch.
                when (type) {
                    is SheetType.NotContinuableExecutionalError -> {
                        owner.startReplaceableGroup(1231033126)
                        // Both error cases pass the same string resource; they differ in that this
                        // case gets viewModel and the continuable case gets contentCallbacks.
                        showImageSelect(
                            2131689975,
                            viewModel,
                            navigator,
                            owner,
                            0
                        )
                        owner.endReplaceableGroup()
                    }
                    is SheetType.ContinuableExecutionalError -> {
                        owner.startReplaceableGroup(1231419231)
                        ImagePickerContent(
                            2131689975,
                            contentCallbacks,
                            navigator,
                            owner,
                            0
                        )
                        owner.endReplaceableGroup()
                    }
                    is SheetType.FileAccessPermissionDenied -> {
                        owner.startReplaceableGroup(1231813985)
                        // The actions for this case are built fresh on every composition rather
                        // than remembered.
                        UploadAction(
                            null,
                            NamedAction(17, colorScheme),
                            SwitchingCallbackA(typography, 14, colorScheme),
                            owner,
                            0
                        )
                        owner.endReplaceableGroup()
                    }
                    is SheetType.DeleteConfirmation -> {
                        owner.startReplaceableGroup(1232290424)
                        owner.startReplaceableGroup(288403518)
                        // Keying on type as well as sheetCallbacks means a confirmation for a
                        // different imagePath or source gets a new callback carrying that type.
                        val x = owner.changed(sheetCallbacks) or owner.changed(type)
                        val y = owner.rememberedValue()
                        val actionFUN = (if (x || y === Composer.Empty) {
                            SwitchingCallbackB(sheetCallbacks, 11, type).also { owner.updateRememberedValue(it) }
                        } else {
                            y
                        }) as () -> Unit
                        owner.endReplaceableGroup()
                        showConfirmExit(
                            actionFUN,
                            VisibilityAction(colorScheme, 3),
                            owner,
                            0
                        )
                        owner.endReplaceableGroup()
                    }
                    else -> throw ComposeErrors.noWhenBranch(-2038500231, owner)
                }
            }

            val sheetContent: TrackedLambda = trackedLambda(1245019447, sheetContentFUN, p2)

            ModalSheet(
                sheetType,
                null,
                null,
                null,
                sheetContent,
                p2,
                24576
            )

        }
    }
}
