/*
 * Builds the palette editing screen: a nested navigation host above a bottom row of feature tiles,
 * tied to the editor view model and to an outer navigation controller. PaletteFilterRoute creates
 * the view models and turns each outward callback into a push on the outer controller, then passes
 * them all to PaletteFilterScreen. The screen gathers several streams in LaunchedEffects: toast
 * events from the view model, dispatcher events that either leave through the callbacks or move
 * the inner controller, request state from RequestStateHolder, and config state that can end the
 * feature. Tapping a tile marks it selected and hands it, with the dispatcher, to the view model.
 * The same dispatcher reaches the nav host through a composition local. While a request runs, the
 * tile row slides out of view.
 */
package app.palette.filter

import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose4.AutoSizeText
import app.compose4.IconLabel
import app.compose4.TextAutoSizeRange
import app.config.ui.ConfigViewModel
import app.palette.destination.PaletteDestination
import app.palette.filter.FilterSelection
import app.palette.navigation.rememberOperationNavController
import app.sections.PaletteHomeItem
import app.ui3.ScreenResultStore
import app.ui3.safeClickable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.io.File

/**
 * One 70 by 60 dp tile with an optional round icon above a one-line label. A click passes textId
 * back to action, so the string resource id also serves as the tile's key, and the caller finds
 * the item by it.
 */
@Composable
fun ShowFilterItem(
    @StringRes textId: Int,
    @DrawableRes drawableId: Int,
    backgroundColor: Color,
    contentColor: Color,
    action: (Int) -> Unit,
) {
    Column(
        modifier = Modifier
            .width(70.dp)
            .height(60.dp)
            .safeClickable { action(textId) },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A drawableId of zero means no icon, and the label then appears alone below the 8 dp
        // spacer.
        if (drawableId != 0) {
            IconLabel(
                resId = drawableId,
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp)
                    .background(backgroundColor, CircleShape)
                    .wrapContentSize(),
                tint = contentColor,
            )
        }

        Spacer(modifier = Modifier.height(8.dp))
        val str: String = stringResource(textId)
        // The label may scale between 9 sp and the labelLarge font size in 1 sp steps. It is kept
        // to one line and ends in an ellipsis if it still overflows.
        AutoSizeText(
            text = str,
            sizeRange = TextAutoSizeRange(9.sp, MaterialTheme.typography.labelLarge.fontSize, 1.sp),
            maxLines = 1,
            color = contentColor,
            style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight(500)),
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Lays out a centred horizontal row of tiles with 16 dp gaps. Each item equal to selected gets the
 * primary background with onPrimary content, and the rest are transparent on onSurface. When
 * selected is null, no tile is highlighted.
 */
@Composable
fun FilterList(
    items: List<PaletteHomeItem>,
    selected: PaletteHomeItem?,
    modifier: Modifier,
    action: (Int) -> Unit
) {
    Box(modifier = modifier) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
        ) {
            items(items) { item ->
                val isSelected = item == selected
                ShowFilterItem(
                    textId = item.titleRes,
                    drawableId = item.iconRes,
                    backgroundColor = if (isSelected) MaterialTheme.colorScheme.primary else Color.Transparent,
                    contentColor = if (isSelected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface,
                    action = action
                )
            }
        }

        Spacer(modifier = Modifier.size(4.dp))
    }
}

/**
 * Calls updateFlag once, on first composition. It then shows the loading overlay in place of
 * content for as long as loadingState holds true.
 */
@Composable
fun PaletteContent(
    viewModel: EditorViewModel,
    content: @Composable () -> Unit,
) {
    LaunchedEffect(Unit) {
        viewModel.updateFlag()
    }

    val isLoading = viewModel.loadingState.value
    if (isLoading) {
        BackgroundContainer()
    } else {
        content()
    }
}

/**
 * Covers the available space with the background colour at 90% opacity and centres a 100 dp
 * looping animation on it.
 */
@Composable
fun BackgroundContainer(modifier: Modifier = Modifier) {
    val containerModifier = modifier
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.background.copy(alpha = 0.9f), RectangleShape)

    return Box(containerModifier) {
        LoadingIndicator(
            modifier
                .size(100.dp)
                .align(Alignment.Center)
        )
    }
}

@Composable
fun PaletteFilterScreen(
    viewModel: EditorViewModel,
    configViewModel: ConfigViewModel,
    onOperation: (ImageOperation, Boolean, FilterSelection) -> Unit,
    onUri: (ImageOperation, Uri) -> Unit,
    onResult: (String, List<String>, String) -> Unit,
    onBack: () -> Unit,
    onFinish: () -> Unit
) {
    val context = LocalContext.current
    val state = viewModel.imageUriState.collectAsStateWithLifecycle()
    val items = remember {
        listOf(
            PaletteHomeItem.stylizationItem,
            PaletteHomeItem.filterItem,
            PaletteHomeItem.changeBackgroundItem,
            PaletteHomeItem.removeObjectsItem,
        )
    }
    // The first selection is the tile whose enhancementItem equals that of the current image
    // state. It is null when there is no image state or no tile matches. Because it is computed
    // once inside remember, later image changes do not recompute it.
    val selected = remember { mutableStateOf(items.find { it.enhancementItem == state.value?.enhancementItem() }) }
    val eventScope = rememberCoroutineScope()
    // The dispatcher and the request holder each run on a scope tied to this composition. remember
    // keeps the same instances across recompositions, and these instances are the ones given to
    // the nav host.
    val eventDispatcher = remember { PaletteEventDispatcher(eventScope) }
    val requestScope = rememberCoroutineScope()
    val requestStateHolder = remember { RequestStateHolder(requestScope) }
    val navController = rememberOperationNavController(state.value)
    // Starts at null, so the tile row is visible until the holder reports a state.
    val requestState = rememberSaveable { mutableStateOf<ScreenState?>(null) }
    // Reads the shared result store once, under the crop key. The cast to Bundle? yields null when
    // nothing is stored.
    val cropResult = remember { ScreenResultStore.results["paletteCropResultStore"] as Bundle? }

    LaunchedEffect(Unit) {
        // Takes toast events one at a time for as long as the screen is composed. A Failure shows
        // a short toast and then goes back.
        for (event in viewModel.toastEvents) {
            when (event) {
                EditorUiEvent.Failure -> {
                    Toast.makeText(context, 2131689935, Toast.LENGTH_SHORT).show()
                    onBack.invoke()
                }
            }
        }
    }

    // A crop result left by the crop screen replaces the current image once.
    LaunchedEffect(cropResult) {
        // The stored path is wrapped as a file Uri and passed with false. Completed operations
        // below pass true instead.
        cropResult?.let { bundle ->
            bundle.getString("paletteCropResultStore")?.let { path ->
                viewModel.updateImage(false, Uri.fromFile(File(path)))
                // Dropping the key stops a later read of the same Bundle from applying the crop
                // again.
                bundle.remove("paletteCropResultStore")
            }
        }
    }

    // When a request reaches AfterRequesting, the selection is cleared, so no tile stays
    // highlighted after it.
    LaunchedEffect(requestState.value) {
        if (requestState.value == ScreenState.AfterRequesting) {
            selected.value = null
        }
    }

    LaunchedEffect(Unit) {
        // Copies the holder's flow into the saveable state. That state drives the effect above and
        // also whether the tile row is shown.
        requestStateHolder.requestState.collectLatest { value ->
            requestState.value = value
        }
    }

    LaunchedEffect(Unit) {
        // The first five event kinds leave through the callbacks to the outer controller. Open
        // events push a feature page onto the inner controller. Completed events update the image
        // with true before pushing a result page that carries the file path. launchIn(this) runs
        // the collection in the effect's scope, so it stops when the effect does.
        eventDispatcher.events.onEach { event ->
            when (event) {
                EditorEvent.NavigateBack -> onBack.invoke()
                EditorEvent.ExitFeature -> onFinish.invoke()
                is EditorEvent.OpenOperation -> onOperation(event.operation, event.isNewImage, event.selection)
                is EditorEvent.OpenWithUri -> onUri(event.operation, event.uri)
                is EditorEvent.ShowResult -> onResult(event.id, event.values, event.value)
                is EditorEvent.Stylization.Open -> navController.navigate(ImageOperation.Stylization)
                is EditorEvent.Stylization.Completed -> {
                    viewModel.updateImage(true, Uri.fromFile(File(event.filePath)))
                    navController.navigate(ImageOperation.StylizationResult(event.id, event.filePath))
                }
                is FilterOpened -> navController.navigate(ImageOperation.Filter)
                is FilterCompleted -> {
                    viewModel.updateImage(true, Uri.fromFile(File(event.filePath)))
                    navController.navigate(ImageOperation.FilterResult(event.filePath, event.values))
                }
                is EditorEvent.Background.Open -> navController.navigate(ImageOperation.Background)
                is EditorEvent.Background.Preview ->
                    navController.navigate(ImageOperation.BackgroundPreview(event.id, event.filePath))
                is EditorEvent.Background.Completed -> {
                    viewModel.updateImage(true, Uri.fromFile(File(event.filePath)))
                    navController.navigate(ImageOperation.BackgroundResult(event.id, event.filePath))
                }
                is EditorEvent.RemoveObjects.Open -> navController.navigate(ImageOperation.RemoveObjects)
                is EditorEvent.RemoveObjects.Completed -> {
                    viewModel.updateImage(true, Uri.fromFile(File(event.filePath)))
                    navController.navigate(ImageOperation.RemoveObjectsResult(event.id, event.filePath))
                }
            }
        }.launchIn(this)
    }

    // A null config is ignored. Once a config reports the feature as disabled, the flag is set on
    // the config view model and the feature is finished.
    LaunchedEffect(Unit) {
        configViewModel.configState.collect { config ->
            if (config != null && !config.isFeatureEnabled) {
                configViewModel.isFeatureDisabled.value = true
                onFinish.invoke()
            }
        }
    }

    // Aligns content to the bottom. The nav host takes all the leftover height through weight(1f),
    // and the tile row sits beneath it.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .weight(1f)) {
            // Lets composables inside the nav host reach the same dispatcher and holder instances
            // without passing them as parameters.
            CompositionLocalProvider(LocalPaletteEventDispatcher provides eventDispatcher) {
                CompositionLocalProvider(LocalRequestStateHolder provides requestStateHolder) {
                    PaletteFilterNavHost(
                        requestStateHolder = requestStateHolder,
                        viewModel = viewModel,
                        navController = navController,
                        onFinish = onFinish,
                        onBack = onBack,
                    )
                }
            }
        }

        // The filter bar is hidden while a request is running.
        androidx.compose.animation.AnimatedVisibility(
            visible = requestState.value != ScreenState.WhileRequesting,
            enter = slideInVertically(tween(300, easing = FastOutSlowInEasing)) { fullHeight -> fullHeight },
            exit = slideOutVertically(tween(300, easing = FastOutSlowInEasing)) { fullHeight -> fullHeight },
        ) {
            // The tapped title resource is mapped back to its item with first. If two items shared
            // a title, the earlier one would win. The selection is set before the view model is
            // told about it.
            FilterList(
                items,
                selected.value,
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 20.dp),
                action = { titleRes ->
                    val item = items.first { it.titleRes == titleRes }
                    selected.value = item
                    viewModel.onItemSelected(item, eventDispatcher)
                }
            )
        }
    }
}

/**
 * Builds the editor view model through its assisted Hilt factory with args. The config view model
 * is scoped to the hosting activity, so every screen that asks for it there receives the same
 * instance.
 */
@Composable
fun PaletteFilterRoute(
    args: PaletteFilterArgs?,
    navController: NavController<PaletteDestination>,
    exitFeature: () -> Unit
) {
    val context = LocalContext.current
    val viewModel = hiltViewModel<EditorViewModel, EditorViewModel.Factory>(
        creationCallback = { factory -> factory.create(args) }
    )
    val activity = context as ComponentActivity
    val configViewModel: ConfigViewModel = hiltViewModel(activity)
    // Each outward callback turns its arguments into a matching destination on the outer
    // controller: an operation, a crop, or a result page.
    val onOperation: (ImageOperation, Boolean, FilterSelection) -> Unit = { operation, isNewImage, selection ->
        navController.navigate(PaletteDestination.Operation(operation, isNewImage, selection))
    }
    val onUri: (ImageOperation, Uri) -> Unit = { operation, uri ->
        navController.navigate(PaletteDestination.Crop(operation, uri))
    }
    val onResult: (String, List<String>, String) -> Unit = { id, values, value ->
        navController.navigate(PaletteDestination.Result(id, values, value))
    }
    // Going back pops the outer controller rather than the inner one.
    val onBack: () -> Unit = { navController.pop() }
    PaletteFilterScreen(viewModel, configViewModel, onOperation, onUri, onResult, onBack, exitFeature)
}

/**
 * Plays a Lottie composition from a raw resource in an endless loop. The composition value is null
 * until loading finishes, so nothing is drawn before then.
 */
@Composable
fun LoadingIndicator(modifier: Modifier) {
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(2131623939))
    LottieAnimation(
        composition = composition.value,
        modifier = modifier,
        iterations = LottieConstants.IterateForever,
    )
}
