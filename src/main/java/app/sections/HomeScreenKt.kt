/*
 * Draws the home screen: a header bar above a two-column grid of four fixed feature cards, all
 * hosted in a Scaffold. HomeScreen wires the view model and navigation callbacks into HeaderBar
 * and ItemList. ItemList owns the selection and expand state that each AnimatedItemCard reads. A
 * card that is selected while not enabled plays one shimmer sweep and then calls ItemList's click
 * handler. Separately, HomeScreen navigates to the active filter each time the view model's ready
 * flag turns true.
 */
package app.sections

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ai.ralrevia.app.R
import app.navigation2.DestinationChooser
import app.sections.HomeHost as HomeSection
import app.navigation2.Destination
import app.analytics.LocalEventHandler
import app.gallery.GalleryMode
import app.palette.filter.ImageOperation
import kotlinx.coroutines.flow.filter
import app.theme.AppColors
import app.ui.kit.ExpandableState
import app.components.ResourceIcon
import app.components.ResourceImage
import kotlinx.coroutines.flow.filterNotNull

@Composable
fun HeaderBar(navigator: DestinationChooser, modifier: Modifier) {
  Row(
      modifier = modifier,
      verticalAlignment = Alignment.CenterVertically,
  ) {
    IconButton(onClick = { navigator.back() }) {
      Icon(Icons.Filled.AccountCircle, contentDescription = null)
    }
    Spacer(modifier = Modifier.width(8.dp))
    Text(
        text = stringResource(R.string.paletti_home_header),
        modifier = Modifier.weight(1f),
        color = MaterialTheme.colors.primary,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.h6,
    )
  }
}

@Composable
fun ItemList(section: HomeSection, items: List<PaletteHomeItem>, modifier: Modifier, actions: ItemClickHandler) {

  // The four cards are remembered once and do not depend on section or items, so the grid always
  // shows the same four entries in this order.
  val allItems =
      remember {
        listOf(
            PaletteHomeItem.enhancementItem,
            PaletteHomeItem.stylizationItem,
            PaletteHomeItem.removeObjectsItem,
            PaletteHomeItem.changeBackgroundItem,
        )
      }

  // Saved with a custom Saver, so the expanded flag survives configuration changes and process
  // recreation.
  val expandState = rememberSaveable(saver = ExpandableState.Saver) { ExpandableState(false) }

  // Reset whenever the section changes.
  val selectedItem = remember(section) { mutableStateOf<PaletteHomeItem?>(null) }

  // Re-runs whenever the expand transition settles on a new value or the items list changes, and
  // expands only when items is non-empty. When items is empty, as HomeScreen passes it, this
  // effect never expands the state.
  LaunchedEffect(expandState.transition.currentValue, items) {
    if (items.isNotEmpty()) expandState.expand()
  }

  Column(modifier = modifier) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
      // A card counts as enabled if the list is expanded or the card appears in items. A click
      // only records the selection. The handler runs from onDone, which only the
      // selected-and-disabled shimmer path triggers.
      items(allItems) { item ->
        AnimatedItemCard(
            item = item,
            modifier = Modifier,
            selected = selectedItem.value == item,
            enabled = expandState.isExpanded || item in items,
            onDone = { actions.invoke(item) },
            onClick = { clicked -> selectedItem.value = clicked },
        )
      }
    }
  }
}

@Composable
fun AnimatedItemCard(item: PaletteHomeItem, modifier: Modifier, selected: Boolean, enabled: Boolean, onDone: () -> Unit, onClick: (PaletteHomeItem) -> Unit) {
  // Darkens the lower part of the image so the label stays readable.
  val overlay =
      Brush.linearGradient(
          0f to AppColors.cardBackground.copy(alpha = 0f),
          0.7f to AppColors.cardBackground.copy(alpha = 0.5f),
          0.95f to AppColors.cardBackground.copy(alpha = 0.95f),
          1f to AppColors.cardBackground.copy(alpha = 0.95f),
          start = Offset(0f, 0f),
          end = Offset(0f, Float.POSITIVE_INFINITY),
      )

  Box(
      modifier =
          modifier
              .fillMaxWidth()
              .aspectRatio(1f)
              .background(AppColors.cardBackground, MaterialTheme.shapes.small)
              .clip(MaterialTheme.shapes.medium)
              .clickable { onClick(item) },
  ) {
    // This branch exists only while the card is selected and disabled. If either flag changes
    // before the sweep finishes, the effect is cancelled, onDone is not called, and the remembered
    // Animatable starts again at 0 on re-entry.
    if (selected && !enabled) {
      val animationDone = { onDone() }
      // A single shimmer sweep across the card; reports back when it has finished.
      val shimmerOffset = remember { Animatable(0f) }
      LaunchedEffect(Unit) {
        // Animates with the default spec from 0 to 1500. It suspends until the target is reached,
        // so animationDone runs only after a full, uncancelled sweep.
        shimmerOffset.animateTo(1500f)
        animationDone()
      }
      val shimmer =
          Brush.linearGradient(
              0f to Color(0x0DFFFFFF),
              0.32f to Color(0x0DFFFFFF),
              0.47f to Color(0x7BFFFFFF),
              0.53f to Color(0x7BFFFFFF),
              0.68f to Color(0x0DFFFFFF),
              1f to Color(0x0DFFFFFF),
              start = Offset(shimmerOffset.value - 500, 0f),
              end = Offset(shimmerOffset.value, 165f),
          )
      Box(modifier = Modifier.fillMaxSize().background(shimmer).blur(2.dp))
    }

    Box(modifier = Modifier.fillMaxSize()) {
      ResourceImage(
          item.image,
          contentDescription = null,
          modifier = Modifier.fillMaxSize(),
          contentScale = ContentScale.Crop,
      )
      Box(modifier = Modifier.fillMaxSize().background(overlay))
      Row(
          modifier =
              Modifier.fillMaxWidth()
                  .align(Alignment.BottomStart)
                  .padding(start = 8.dp, bottom = 8.dp),
          verticalAlignment = Alignment.CenterVertically,
      ) {
        ResourceIcon(item.icon, contentDescription = null, tint = AppColors.iconTint)
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = stringResource(item.title),
            color = AppColors.labelText,
            style = MaterialTheme.typography.body2.copy(fontSize = 13.sp),
        )
      }
    }
  }
}

@Composable
fun HomeScreen(
    section: HomeSection,
    viewModel: HomeViewModel = hiltViewModel(),
    auth: DestinationChooser,
    startFilter: (PaletteHomeItem) -> Unit,
    continueFilter: (Destination) -> Unit,
) {
  val scaffoldState = rememberScaffoldState()
  // Lifecycle-aware, so the flag is collected only while the lifecycle is at least started.
  val pendingFilter = viewModel.ready.collectAsStateWithLifecycle()
  val host = LocalEventHandler.current

  // snapshotFlow emits only when the value changes: a feature left active (ready) opens its filter
  // once each time it becomes active.
  LaunchedEffect(Unit) {
    snapshotFlow { pendingFilter.value }.filter { it }.collect {
      // Uses the non-null assertion, so activeState must already hold a value whenever ready
      // becomes true; otherwise this collector throws.
      continueFilter(Destination.ActiveFilter(viewModel.activeStateManager.activeState.value!!))
    }
  }

  LaunchedEffect(Unit) {
    // Runs once each time HomeScreen enters composition, not on every recomposition.
    viewModel.loadBanners()
  }

  Scaffold(
      modifier = Modifier.fillMaxSize(),
      scaffoldState = scaffoldState,
      snackbarHost = { SnackbarHost(scaffoldState.snackbarHostState) },
  ) { padding ->
    Column(modifier = Modifier.padding(padding)) {
      HeaderBar(navigator = auth, modifier = Modifier.fillMaxWidth())
      ItemList(
          section = section,
          items = emptyList(),
          modifier = Modifier.fillMaxWidth(),
          actions = ItemClickHandler({ op: ImageOperation -> continueFilter(Destination.Gallery(op, GalleryMode.NavigateWithUri)) }, 0, host),
      )
    }
  }
}
