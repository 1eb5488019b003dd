/*
 * Renders whichever Destination is current on a back stack that starts at Home, inside an animated
 * host using SlideTransitions. Most screens receive the back stack itself, or lambdas that pop or
 * push on it, to navigate. The two filter destinations instead send their back action to
 * DestinationChooser.back, and that chooser wraps the outer NavHostController.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.gallery.GalleryContent
import androidx.navigation.NavHostController
import app.lazy.compose.rememberBackStack
import app.wrappers.CropRoute
import androidx.hilt.navigation.compose.hiltViewModel
import app.palette.chooseresult.PaletteChooseResultScreen
import app.palette.filter.FilterScreen
import app.palette.filter.FilterSelection
import app.sections.HomeHost
import app.sections.HomeScreen

@Composable
fun DestinationScreen(
    home: HomeHost,
    chooser: DestinationChooser
) {
    val backStack = rememberBackStack(Destination.Home)

    val transitions = remember { SlideTransitions }

    AnimatedNavHost(backStack, null, transitions) { destination ->
        when (destination) {
            Destination.Home -> {
                HomeScreen(
                    home,
                    hiltViewModel(),
                    chooser,
                    remember(backStack) { { _ -> backStack.pop() } },
                    remember(backStack) { { next -> backStack.push(next) } }
                )
            }
            is Destination.Gallery -> {
                GalleryContent(destination.type, destination.resultMode, backStack)
            }
            is Destination.NewFilter -> {
                // NewFilter and ActiveFilter both open FilterScreen; they differ only in the
                // FilterSelection they build.
                val selection = FilterSelection.NewFilter(destination.uri, destination.type)

                // The key is chooser, so the lambda is rebuilt only when a different chooser is
                // passed in.
                val onBack = remember(chooser) {  { chooser.back() }  }

                FilterScreen(selection, backStack, onBack)
            }
            is Destination.ActiveFilter -> {
                val selection = FilterSelection.ActiveFilter(destination.activeFilter)

                val onBack = remember(chooser) {  { chooser.back() }  }

                FilterScreen(selection, backStack,  onBack)
            }
            is Destination.Crop -> {
                CropRoute(destination.uri, backStack)
            }
            is Destination.ChooseResult -> {
                PaletteChooseResultScreen(destination.title, destination.imagePaths, destination.imageUrl, backStack)
            }
        }
    }
}

@Composable
fun TitledDestinationScreen(state: NavHostController, home: HomeHost) {
    // A new DestinationChooser wraps the given controller each time this composes.
    DestinationScreen(
        home,
        DestinationChooser(state)
    )
}
