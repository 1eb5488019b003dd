/*
 * Adapts a NavHost call into a composable (Composer, Int) lambda that hosts the palette screens,
 * giving PaletteNavHostContent the view model and bottom-navigation state, with onBack wired to
 * onConfirm and onFinish to onCancel.
 */
package app.palette.filter

import androidx.compose.runtime.Composer
import navigation.NavController
import navigation.NavHost

internal class PaletteDestinationContent(
    private val navController: NavController<ImageOperation>,
    private val viewModel: EditorViewModel,
    private val navigator: BottomNavLocalState,
    private val onBack: () -> Unit,
    private val onFinish: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        standaloneContent: Composer,
        changed: Int,
    ) {
        // The body runs unless changed masked with 0xB equals 2 while the composer is skipping;
        // for example changed = 0 always composes, while changed = 2 skips during a skipping pass.
        if ((changed and 0xB) != 2 || !standaloneContent.skipping) {
            NavHost(
                navController = navController,
                startDestination = null,
                modifier = null,
                route = null,
                graph =
                    PaletteNavHostContent(
                        viewModel = viewModel,
                        navigator = navigator,
                        onConfirm = onBack,
                        onCancel = onFinish,
                    ),
                composer = standaloneContent,
                changed = 24576,
            )
        } else {
            standaloneContent.skipToGroupEnd()
        }
    }
}
