/*
 * Chooses which palette screen to compose for the current ImageOperation navigation state. Each
 * Init state shows PaletteScaffold with a different content value, and each Result state first
 * marks the bottom-navigation state AfterRequesting and then shows its result screen. The
 * background-change operation instead marks the screen state from
 * ScreenTransitions.LocalScreenState as WhileRequesting and receives the confirm and cancel
 * callbacks. A null state composes nothing.
 */
package app.palette.filter

import androidx.compose.runtime.Composer
import navigation.NavHostScope

/**
 * Holds what the branches need; onConfirm and onCancel reach only the background-change operation
 * screen.
 */
internal class PaletteNavHostContent(
    private val viewModel: EditorViewModel,
    private val navigator: BottomNavLocalState,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
) : Function4<NavHostScope<ImageOperation>, ImageOperation?, Composer, Int, Unit> {
    override fun invoke(
        scope: NavHostScope<ImageOperation>,
        state: ImageOperation?,
        constructor: Composer,
        changed: Int,
    ) {
        // When the caller left bits 0x70 unset, records whether state changed since the last
        // composition: 0x20 if so, 0x10 if not.
        val changedMask =
            if (changed and 0x70 == 0) {
                changed or if (constructor.changed(state)) 0x20 else 0x10
            } else {
                changed
            }
        // Infix and/xor bind tighter than ==, so this tests ((changedMask and 0x2D1) xor 0x90) ==
        // 0: skipping needs exactly bits 0x80 and 0x10 among 0x2D1. For example changed = 0x80
        // with an unchanged state gives 0x90 and skips when the composer is skipping; a changed
        // state gives 0xA0 and recomposes.
        if ((changedMask and 0x2D1 xor 0x90 == 0) &&
            constructor.skipping
        ) {
            constructor.skipToGroupEnd()
        } else {
            // Each branch opens a replaceable group with its own key and closes it before leaving,
            // so the composer treats the screens of different states as separate groups rather
            // than reusing slots across them.
            when (state) {
                is ImageOperation.EnhancementInit -> {
                    constructor.startReplaceableGroup(-1976589288)
                    PaletteScaffold(
                        viewModel = viewModel,
                        content = topBarContent,
                        composer = constructor,
                        changed = 56,
                    )
                    constructor.endReplaceableGroup()
                }

                is ImageOperation.EnhancementResult -> {
                    constructor.startReplaceableGroup(-1976292215)
                    // Runs on every composition of this branch, so the screen state is set again
                    // each time the result screen recomposes.
                    navigator.setScreenState(ScreenState.AfterRequesting)
                    ResultRoute(
                        localImagePath = state.inputPath,
                        imagePath = state.resultImagePath,
                        composer = constructor,
                        changed = 0,
                    )
                    constructor.endReplaceableGroup()
                }

                is ImageOperation.StylizationInit -> {
                    constructor.startReplaceableGroup(-1975863144)
                    PaletteScaffold(
                        viewModel = viewModel,
                        content = bottomBarContent,
                        composer = constructor,
                        changed = 56,
                    )
                    constructor.endReplaceableGroup()
                }

                is ImageOperation.StylizationResult -> {
                    constructor.startReplaceableGroup(-1975566474)
                    navigator.setScreenState(ScreenState.AfterRequesting)
                    ResultScreen(
                        imagePath = state.outputPath,
                        list = state.outputList,
                        composer = constructor,
                        changed = 64,
                    )
                    constructor.endReplaceableGroup()
                }

                is ImageOperation.ChangeBackgroundInit -> {
                    constructor.startReplaceableGroup(-1975144626)
                    PaletteScaffold(
                        viewModel = viewModel,
                        content = overlayContent,
                        composer = constructor,
                        changed = 56,
                    )
                    constructor.endReplaceableGroup()
                }

                is ImageOperation.ChangeBackgroundOperation -> {
                    constructor.startReplaceableGroup(-1974823528)
                    // Unlike the result branches, this writes WhileRequesting through the
                    // composition-local screen state rather than through navigator, so it reaches
                    // whichever state object is provided at this point in the tree.
                    ScreenTransitions.LocalScreenState.current.setScreenState(ScreenState.WhileRequesting)
                    // The operation screen gets the confirm and cancel callbacks, which
                    // PaletteDestinationContent supplies from its onBack and onFinish.
                    ResultScreenOperation(
                        localOriginalResultPath = state.imagePath,
                        maskPath = state.maskPath,
                        onConfirm = onConfirm,
                        onCancel = onCancel,
                        composer = constructor,
                        changed = 0,
                    )
                    constructor.endReplaceableGroup()
                }

                is ImageOperation.ChangeBackgroundResult -> {
                    constructor.startReplaceableGroup(-1974182696)
                    navigator.setScreenState(ScreenState.AfterRequesting)
                    ResultScreenWithViewModel(
                        localOriginalImagePath = state.sourceImagePath,
                        localResultImagePath = state.resultImagePath,
                        composer = constructor,
                        changed = 0,
                    )
                    constructor.endReplaceableGroup()
                }

                is ImageOperation.RemoveObjectInit -> {
                    constructor.startReplaceableGroup(-1973736110)
                    PaletteScaffold(
                        viewModel = viewModel,
                        content = dialogContent,
                        composer = constructor,
                        changed = 56,
                    )
                    constructor.endReplaceableGroup()
                }

                is ImageOperation.RemoveObjectResult -> {
                    constructor.startReplaceableGroup(-1973431876)
                    navigator.setScreenState(ScreenState.AfterRequesting)
                    ResultRemoveObject(
                        localOriginalImagePath = state.sourceImagePath,
                        localResultImagePath = state.finalResultPath,
                        composer = constructor,
                        changed = 0,
                    )
                    constructor.endReplaceableGroup()
                }

                // Opens and closes an empty group and draws nothing.
                null -> {
                    constructor.startReplaceableGroup(-1310572362)
                    constructor.endReplaceableGroup()
                }
            }
        }
    }
}
