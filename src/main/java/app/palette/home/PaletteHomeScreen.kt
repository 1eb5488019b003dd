package app.palette.home

import analytics.AnalyticsEvent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ai.ralrevia.app.R
import app.analytics.LocalEventHandler
import app.palette.PaletteHighlightType
import app.palette.filter.EditOperation
import app.palette.filter.ImageOperation
import app.sections.HomeViewModel
import app.sections.PaletteHomeItem
import app.sections.PaletteHomeLambdas

/**
 * The photo editor's home, route "palette/home?highlightType={highlightType}": the four editing
 * features of PaletteHomeItem.items on the palette home view model (HomeViewModel, which also
 * fetches the feature banners). highlightType, the graph's nullable string argument, names the
 * feature a deep link opens the home on (a PaletteHighlightType name); that feature's card is
 * marked.
 */
@Composable
fun PaletteHomeRoute(navController: NavHostController) {
    val viewModel: HomeViewModel = hiltViewModel()
    // The argument sits on this destination's back stack entry, which is also the view model's
    // store owner here.
    val entry = LocalViewModelStoreOwner.current as? NavBackStackEntry ?: navController.currentBackStackEntry
    val highlightType = entry?.arguments?.getString("highlightType")
    val highlighted = remember(highlightType) { highlightedOperation(highlightType) }
    val eventHandler = LocalEventHandler.current

    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = { navController.popBackStack() }) {
                PaletteHomeLambdas.homeBodyContent()
            }
            Text(
                text = stringResource(R.string.paletti_home_header),
                style = MaterialTheme.typography.titleMedium,
            )
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            items(PaletteHomeItem.items) { item ->
                PaletteHomeCard(
                    item = item,
                    highlighted = item.filterItem == highlighted,
                    onClick = {
                        // Change background and remove objects log their opening. The feature
                        // screens that take the start operation (gallery, crop, the feature's own
                        // screen) have no route in the app's graph yet, so nothing opens.
                        startOperation(item.filterItem)?.let { operation ->
                            when (operation) {
                                ImageOperation.ChangeBackgroundStart -> eventHandler.logEvent(AnalyticsEvent("background_replacer_open"))
                                ImageOperation.RemoveObjectStart -> eventHandler.logEvent(AnalyticsEvent("object_removal_open"))
                                else -> {}
                            }
                        }
                    },
                )
            }
        }
    }
}

@Composable
private fun PaletteHomeCard(item: PaletteHomeItem, highlighted: Boolean, onClick: () -> Unit) {
    val shape = RoundedCornerShape(16.dp)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(shape)
            .then(if (highlighted) Modifier.border(BorderStroke(2.dp, MaterialTheme.colorScheme.primary), shape) else Modifier)
            .clickable(enabled = !item.isComingSoon, onClick = onClick),
    ) {
        Image(
            painter = painterResource(item.image),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        Row(
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomStart).padding(start = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(painter = painterResource(item.icon), contentDescription = null)
            Spacer(modifier = Modifier.width(4.dp))
            Text(text = stringResource(item.title), style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/** The feature a highlightType names: a PaletteHighlightType name, or an EditOperation name. */
private fun highlightedOperation(highlightType: String?): EditOperation? = when (highlightType) {
    null -> null
    PaletteHighlightType.PaletteHomeBackgroundReplacer.name, EditOperation.ChangeBackground.name -> EditOperation.ChangeBackground
    PaletteHighlightType.PaletteHomeEnhancement.name, EditOperation.Enhancement.name -> EditOperation.Enhancement
    PaletteHighlightType.PaletteHomeObjectRemoval.name, EditOperation.RemoveObjects.name -> EditOperation.RemoveObjects
    PaletteHighlightType.PaletteHomeStylization.name, EditOperation.Stylization.name -> EditOperation.Stylization
    else -> null
}

/** The start operation of each feature (as app.sections.ItemClickHandler maps a home item). */
private fun startOperation(operation: EditOperation): ImageOperation? = when (operation) {
    EditOperation.Enhancement -> ImageOperation.EnhancementStart
    EditOperation.Stylization -> ImageOperation.StylizationStart
    EditOperation.ChangeBackground -> ImageOperation.ChangeBackgroundStart
    EditOperation.RemoveObjects -> ImageOperation.RemoveObjectStart
}
