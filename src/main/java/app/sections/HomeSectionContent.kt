/*
 * Renders a home screen as a column with a header bar above an item list, and, while the view
 * model reports loading, adds a full-screen dimmed layer with a looping Lottie animation on top.
 * The collaborators are fixed at construction, and the class is called like a function from a
 * composable with the padding to apply. Items and the loading flag are read from Compose State
 * during composition, so a change to either recomposes this content.
 */
package app.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.analytics.EventHandler
import app.navigation2.DestinationChooser
import app.palette.filter.ImageOperation
import app.theme.AppColors
import app.ui.modifier.fillFraction
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

class HomeSectionContent(
    private val viewModel: HomeViewModel,
    private val header: DestinationChooser,
    private val section: HomeHost,
    private val items: State<List<PaletteHomeItem>>,
    private val onItemClick: (ImageOperation) -> Unit,
    private val navigator: EventHandler
) {
    /**
     * The operator lets callers write content(padding) inside their own composable, and only the
     * outer column receives the padding.
     */
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        Column(
            modifier = Modifier.fillMaxSize().padding(contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeaderBar(header, Modifier.fillMaxWidth().padding(8.dp))
            // The item list gets the rest of the column below the header, and a new click handler
            // is built on each recomposition from the callback, 0 and the event handler.
            ItemList(section, items.value, Modifier.fillFraction(1f), ItemClickHandler(onItemClick, 0, navigator))
        }

        // The overlay comes after the column in the same composable, so it is drawn above it and
        // covers the padded area too.
        if (viewModel.isLoading.value) {
            // Dimmed overlay that swallows clicks while the loading animation plays
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppColors.Scrim.copy(alpha = 0.7f), RectangleShape)
                    .alpha(1f)
                    .clickable(
                        interactionSource = null,
                        indication = null,
                        onClick = remember { {} }
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Until the raw resource has loaded this value is null, and the animation shows
                // nothing.
                val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(2131623939)).value
                LottieAnimation(
                    composition,
                    Modifier.size(100.dp),
                    iterations = LottieConstants.IterateForever
                )
            }
        }
    }
}
