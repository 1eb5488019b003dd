/*
 * Builds a Compose screen that shows an image, lets the user pick a palette style from a
 * horizontal list, and then save, share, edit or re-apply the result. PaletteStylizationScreen
 * turns navigator calls into callbacks. PaletteStylizationContent collects the view model's flows,
 * runs the long-lived effects and flattens everything into plain values. PaletteStylizationLayout
 * and its child composables only draw those values and send clicks back up. The view model holds
 * the state these pieces share: the selected style, the applied styles, the sheet description and
 * the scroll request flag. While a request is loading, StylizationHeader works out the seconds
 * left of the estimate, and DecreaseEstimateTime counts them down to zero so the loading text and
 * clock line change over time.
 */
package app.ui.screen2

import ai.ralrevia.app.R
import android.content.Context
import android.os.SystemClock
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.palette.EstimateTime
import app.data.StylizationResult
import app.utils.data.SystemAndBootTime as Timestamp
import java.util.Date
import palette.stylization.data.PaletteStyle as StylizationType
import androidx.compose.runtime.collectAsState
import app.navigation.LocalScreenNavigator
import app.navigation.LocalScreenState
import app.analytics.LocalEventHandler
import components.AppIcon
import app.ui.components.ImageContent
import app.ui.permission.rememberPermissionRequester
import app.ui.state.UiViewState
import app.theme.AppColors
import utils.formatTimeValue
import utils.timeUnitLabel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Resolves the navigator and screen state from composition locals and the view model through Hilt.
 * It then wraps each navigator call in a callback, so PaletteStylizationContent never touches
 * navigation itself.
 */
@Composable
fun PaletteStylizationScreen() {

    val appNavigator = LocalScreenNavigator.current
    val appScreenState = LocalScreenState.current

    // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so
    // recompositions of this screen keep working with one view model.
    val vm: PaletteStylizationViewModel = hiltViewModel()

    val onActionSelected: (StylizationIntent) -> Unit = { intent ->
        appNavigator.navigate(intent)
    }

    val onInnerScreenStateChange: (PaletteStylizationScreenState) -> Unit = { newState ->
        appScreenState.setScreenState(newState)
    }

    val onBackClick: () -> Unit = {
        appNavigator.navigateUp()
    }

    val onExitClick: () -> Unit = {
        appNavigator.popBackStack()
    }

    val onEditImageClick: (String?) -> Unit = { imagePath ->
        appNavigator.navigateToEditor(imagePath)
    }

    // shareUri is read when the callback runs, not when the lambda is built, so it gives whatever
    // the view model holds at the moment of the click.
    val onShareClick: () -> Unit = {
        appNavigator.navigateToShare(vm.shareUri())
    }

    PaletteStylizationContent(
        vm = vm,
        onActionSelected = onActionSelected,
        onInnerScreenStateChange = onInnerScreenStateChange,
        onBackClick = onBackClick,
        onExitClick = onExitClick,
        onEditImageClick = onEditImageClick,
        onShareClick = onShareClick,
    )

}

/**
 * Connects the view model to the stateless layout. It collects the view model's flows as Compose
 * state, starts the long-running effects, decides what the back key does, and decides whether
 * saving needs a runtime permission first.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaletteStylizationContent(
    vm: PaletteStylizationViewModel,

    onActionSelected: (StylizationIntent) -> Unit,
    onInnerScreenStateChange: (PaletteStylizationScreenState) -> Unit,
    onBackClick: () -> Unit,
    onExitClick: () -> Unit,
    onEditImageClick: (String?) -> Unit,
    onShareClick: () -> Unit,
) {

    val context: Context = LocalContext.current
    val appState = LocalEventHandler.current
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState)

    // ---------- vm ----------
    val uiState = vm.uiState.collectAsState()
    val estimateTime = vm.estimateTime.collectAsState()
    val selectedType = vm.selectedType
    val isEditable = vm.isEditable.collectAsState()
    // Every requested sheet state change is accepted, so a swipe or an outside tap can hide the
    // sheet without being vetoed.
    val sheetState = rememberModalBottomSheetState(confirmValueChange = { true })
    val hasChanges = vm.hasChanges.collectAsState()
    val result = vm.result.collectAsState()
    val listState = rememberLazyListState()

    // Remembered once without keys; it still sees current values because sheetState and hasChanges
    // are state objects read at call time. Only one branch runs per press: an open sheet is closed
    // first, otherwise hasChanges picks popBackStack over navigateUp.
    val onBackPress: () -> Unit = remember {
        {
            when {
                sheetState.isVisible -> vm.closeBottomSheet()
                hasChanges.value -> onExitClick()
                else -> onBackClick()
            }
        }
    }

    // The view model reports the outcome as a message, and this callback shows it in a snackbar on
    // the screen's coroutine scope because showSnackbar suspends.
    val saveImage: () -> Unit = {
        vm.saveImage(context) { message ->
            scope.launch { snackbarHostState.showSnackbar(message) }
        }
    }

    // Reached only when needsWritePermission returned true. On grant the save goes ahead; on
    // denial the view model is told, together with the sheet state, and a snackbar shows its
    // refusal message.
    val permissionRequester = rememberPermissionRequester { granted ->
        if (granted) {
            saveImage()
        } else {
            vm.onPermissionDenied(context, sheetState)
            scope.launch { snackbarHostState.showSnackbar(vm.permissionDeniedMessage(context)) }
        }
    }

    // ---------- LaunchedEffect ----------
    LaunchedEffect(Unit) {
        // Started once for the life of this composition. showSnackbar suspends until the snackbar
        // is dismissed, so message ids are shown one at a time in the order they are collected.
        vm.messages.collect { messageId ->
            scaffoldState.snackbarHostState.showSnackbar(context.getString(messageId))
        }
    }

    // Keyed on the current screen state value, so the effect restarts and forwards the new state
    // to the app-level holder each time that value changes.
    LaunchedEffect(vm.screenState.value) {
        onInnerScreenStateChange(vm.screenState.value)
    }

    // Runs on first composition and again on each change of result, including a change to null,
    // handing the value back to the view model.
    LaunchedEffect(result.value) {
        vm.onResultChanged(result.value)
    }

    LaunchedEffect(Unit) {
        // show and hide are suspending animations, and collect waits for each one to finish before
        // it takes the next visibility value.
        vm.sheetVisibility.collect { visible ->
            if (visible) sheetState.show() else sheetState.hide()
        }
    }

    val scrollToSelected = vm.scrollToSelected.value
    // The flag works as a one-shot request: when it is true, the row scrolls to the selected style
    // and the flag is reset, which restarts this effect with false and does nothing. For example,
    // a selected style at position 3 animates the row to item 3. If the type is not in the list,
    // indexOfFirst gives -1 and only the reset happens.
    LaunchedEffect(scrollToSelected) {
        if (scrollToSelected) {
            val index = vm.styleItems.value.indexOfFirst { it.type == selectedType.value }
            if (index >= 0) {
                listState.animateScrollToItem(index)
            }
            vm.scrollToSelected.value = false
        }
    }

    // The system back key goes through the same onBackPress as the top bar's back button, so both
    // follow one rule.
    BackHandler(onBack = { onBackPress() })

    // The state object is captured, so the edit click reads the path current at click time. Below,
    // showEditActions needs changes while the selected type is None. isEmpty needs a successful
    // load with no applied styles. isSelectedApplied needs the selected type among the applied
    // keys and not None. A null image uri is passed as an empty string because the layout takes a
    // non-null String. On share, vm.onShare runs before the navigation callback.
    val imagePath = vm.imagePath

    // ---------- visual ----------
    PaletteStylizationLayout(
        scaffoldState = scaffoldState,
        uiState = uiState.value,
        result = result.value,
        canRetry = vm.canRetry.value,
        showEditActions = hasChanges.value && selectedType.value == StylizationType.None,
        isEditable = isEditable.value,
        isEmpty = uiState.value is UiViewState.Success && vm.appliedStyles.values.isEmpty(),
        isSelectedApplied = vm.appliedStyles.containsKey(selectedType.value) && selectedType.value != StylizationType.None,
        imageUri = vm.imageUri.value ?: "",
        estimateTime = estimateTime.value,
        selectedType = selectedType.value,
        styleItems = vm.styleItems.value,
        listState = listState,
        sheetState = sheetState,
        bottomSheet = vm.bottomSheet.value,
        onStyleSelected = { vm.selectStyle(it) },
        onReApply = { vm.reApply(it) },
        appliedStyles = vm.appliedStyles.values.toList(),
        onBackPress = { onBackPress() },
        onSheetAction = { vm.onSheetAction(it, onBackClick, onActionSelected, sheetState) },
        onSheetDismiss = { vm.closeBottomSheet() },
        onActionSelected = { onActionSelected(it) },
        onEditImageClick = { onEditImageClick(imagePath.value) },
        onSaveClick = {
            if (vm.needsWritePermission()) permissionRequester.launch() else saveImage()
        },
        onRetryClick = { vm.retry() },
        onCancelClick = { scope.launch { vm.cancel() } },
        onShareClick = {
            vm.onShare(appState, selectedType.value)
            onShareClick()
        },
    )
}

/**
 * Stateless layout. A Scaffold holds the action bar on top, then the image header and either the
 * style row or a cancel button, and a modal sheet is drawn only while visible; every action is
 * passed up through the callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaletteStylizationLayout(
    scaffoldState: ScaffoldState,
    uiState: UiViewState,
    result: StylizationResult?,
    canRetry: Boolean,
    showEditActions: Boolean,
    isEditable: Boolean,
    isEmpty: Boolean,
    isSelectedApplied: Boolean,
    imageUri: String,
    estimateTime: EstimateTime?,
    selectedType: StylizationType,
    styleItems: List<PaletteStyleItem>,
    listState: LazyListState,
    sheetState: SheetState,
    bottomSheet: StylizationBottomSheet,

    onStyleSelected: (StylizationType) -> Unit,
    onReApply: (List<AppliedStyle>) -> Unit,
    appliedStyles: List<AppliedStyle>,
    onBackPress: () -> Unit,
    onSheetAction: (StylizationIntent) -> Unit,
    onSheetDismiss: () -> Unit,
    onActionSelected: (StylizationIntent) -> Unit,
    onEditImageClick: () -> Unit,
    onSaveClick: () -> Unit,
    onRetryClick: () -> Unit,
    onCancelClick: () -> Unit,
    onShareClick: () -> Unit,

    modifier: Modifier = Modifier,
) {

    val context: Context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Idle and Success both count as ready; every other state, error included, replaces the style
    // row with the cancel button.
    val isReady = uiState is UiViewState.Success || uiState is UiViewState.Idle
    // measured height of the style list, used to keep snackbars above it
    val footerHeight = rememberSaveable { mutableIntStateOf(0) }
    // Converts the measured pixel height to dp for the snackbar padding; for example, 300 px at
    // density 2.0 gives 150 dp.
    val density = LocalDensity.current

    // In the re-apply click, hiding the sheet is only launched, not awaited, so onReApply and the
    // ReApply intent run straight away while the sheet animates away. The Edit button in the bar
    // is shown whenever isEmpty is true.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = {
            ActionButtons(
                isSaved = isSelectedApplied,
                isEdited = showEditActions,
                reApply = isEmpty,
                onShareClick = onShareClick,
                onBackClick = onBackPress,
                onReApplyClick = {
                    scope.launch { sheetState.hide() }
                    onReApply(appliedStyles)
                    onActionSelected(StylizationIntent.ReApply)
                },
                onEditImageClick = onEditImageClick,
                onSaveClick = onSaveClick,
            )
        },
        snackbarHost = {
            SnackbarHost(
                hostState = scaffoldState.snackbarHostState,
                modifier = Modifier.padding(bottom = with(density) { footerHeight.intValue.toDp() }),
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
            ) {
                // When a result exists, its image is shown instead of the source image. The retry
                // button is hidden while isEditable is true.
                StylizationHeader(
                    imageUri = result?.imageUri ?: imageUri,
                    estimateTime = estimateTime,
                    canRetry = canRetry,
                    isRetryHidden = isEditable,
                    uiState = uiState,
                    onRetryClick = onRetryClick,
                )
                if (isReady) {
                    // The height is written on every layout pass and kept across configuration
                    // changes by rememberSaveable. While the row is not shown, the last measured
                    // value stays in place.
                    Box(modifier = Modifier.onGloballyPositioned { footerHeight.intValue = it.size.height }) {
                        StylizationInstructionComposables(
                            instructions = styleItems,
                            listState = listState,
                            selectedType = selectedType,
                            onStyleSelected = onStyleSelected,
                        )
                    }
                } else {
                    // Shown instead of the style row whenever the state is neither Idle nor
                    // Success, so an error also shows it.
                    IconButton(
                        onClick = onCancelClick,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                    ) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                }
            }
        },
    )

    // The sheet is composed only while visible. Pressing back does nothing here; a tap outside or a
    // swipe down hides the sheet, and the view model is told so that its state follows.
    if (sheetState.isVisible) {
        ModalBottomSheet(
            onDismissRequest = onSheetDismiss,
            sheetState = sheetState,
            properties = ModalBottomSheetProperties(shouldDismissOnBackPress = false),
        ) {
            // The sheet body receives the view model's current sheet description and routes the
            // chosen intent to onSheetAction.
            StylizationSheetContent(
                sheet = bottomSheet,
                context = context,
                sheetState = sheetState,
                onAction = onSheetAction,
            )
        }
    }

}

/**
 * Draws the square image with a translucent overlay while loading or failed. The loading overlay
 * shows text and a countdown derived from the estimate; the error overlay shows a message and,
 * when allowed, a retry button.
 */
@Composable
fun StylizationHeader(
    imageUri: String,
    estimateTime: EstimateTime?,
    canRetry: Boolean,
    isRetryHidden: Boolean,
    uiState: UiViewState,
    onRetryClick: () -> Unit,
) {
    // seconds left of the estimate, counted from the moment the request started
    val remainingSeconds = remember(imageUri, estimateTime) {
        // Computed only when the image or the estimate changes, not on every recomposition; after
        // that, the countdown comes from DecreaseEstimateTime.
        val startTime = estimateTime?.startTime
        val estimatedSeconds = estimateTime?.remainingTime
        val seconds: Int? = if (startTime != null && estimatedSeconds != null) {
            // The start and now are read from the same clock, wall time or time since boot.
            // Date().time and elapsedRealtime are in milliseconds, and the stored start is treated
            // as milliseconds too.
            val clockType = startTime.preferredClock()
            val now = when (clockType) {
                Timestamp.Clock.System -> Date().time
                Timestamp.Clock.Boot -> SystemClock.elapsedRealtime()
            }
            val elapsed = now - startTime.timeIn(clockType)
            // Example: an estimate of 60 s that started 15,000 ms ago leaves 45 s, and 45.7 s
            // would truncate to 45.
            val remaining = estimatedSeconds.toDuration(DurationUnit.SECONDS) -
                elapsed.toDuration(DurationUnit.MILLISECONDS)
            // A second or less left counts as no estimate. Any value that passes is at least 1
            // after truncation: 1.5 s gives 1, while 0.9 s gives null.
            if (remaining.isPositive() && remaining > 1.toDuration(DurationUnit.SECONDS)) {
                remaining.toLong(DurationUnit.SECONDS).toInt()
            } else {
                null
            }
        } else {
            null
        }
        mutableStateOf(seconds)
    }

    // Reset to the new start value whenever remainingSeconds changes; null becomes 0, which hides
    // the clock line below.
    val remainingTime = remember(remainingSeconds.value) {
        mutableIntStateOf(remainingSeconds.value ?: 0)
    }

    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .background(AppColors.imageBackground),
    ) {
        ImageContent(imageUri, Modifier.fillMaxSize(), null, null)
        val isLoading = uiState is UiViewState.Loading
        if (isLoading || uiState is UiViewState.Error) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.background.copy(alpha = 0.9f)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (isLoading) {
                    StylizationLoader(
                        modifier = Modifier
                            .width(92.dp)
                            .height(70.dp),
                    )
                    Spacer(Modifier.size(32.dp))
                    // An estimate that has run out, or that gave no remaining seconds at the
                    // start, shows the longer-than-expected text. With no estimate at all, the
                    // connecting text shows.
                    val loadingText = if (remainingTime.intValue <= 0 && estimateTime != null) {
                        stringResource(R.string.taking_longer_than_expected)
                    } else {
                        stringResource(R.string.connecting_to_server)
                    }
                    Text(
                        text = loadingText,
                        modifier = Modifier
                            .wrapContentWidth()
                            .align(Alignment.CenterHorizontally),
                        color = AppColors.loadingText,
                        style = MaterialTheme.typography.subtitle2,
                    )
                    // Hidden once the countdown reaches 0.
                    if (remainingTime.intValue > 0) {
                        showEstimateTime(remainingTime.intValue)
                    }
                } else {
                    // The wording depends on canRetry alone; the button below also needs the retry
                    // not to be hidden.
                    val messageId = if (canRetry) R.string.v2_error_try_again else R.string.v2_generic_error
                    AppIcon(R.drawable.ic_error_large, null, Modifier.size(48.dp), AppColors.errorColor)
                    Spacer(Modifier.size(16.dp))
                    Text(
                        text = stringResource(messageId),
                        color = AppColors.errorColor,
                        style = MaterialTheme.typography.subtitle1,
                    )
                    if (canRetry && !isRetryHidden) {
                        Spacer(Modifier.size(16.dp))
                        Button(
                            onClick = { onRetryClick() },
                            colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.retryButton),
                            contentPadding = PaddingValues(horizontal = 36.dp, vertical = 16.dp),
                        ) {
                            Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
                        }
                    }
                }
            }
        }
    }

    // Started only when there was time left at the start. Its ticks overwrite remainingTime, which
    // drives the loading text and the clock line above.
    if (remainingSeconds.value != null) {
        DecreaseEstimateTime(
            initialSeconds = remainingSeconds.value ?: 0,
            key = imageUri,
            onTick = { remainingTime.intValue = it },
        )
    }
}

/**
 * Plays the raw Lottie loader in an endless loop; the composition is null until the resource has
 * loaded.
 */
@Composable
fun StylizationLoader(
    modifier: Modifier
) {
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_loader)).value
    LottieAnimation(
        composition = composition,
        modifier = modifier,
        iterations = LottieConstants.IterateForever,
    )
}

/**
 * A horizontal row of style items, with the selected item found by type equality; a click reports
 * that item's type.
 */
@Composable
fun StylizationInstructionComposables(
    instructions: List<PaletteStyleItem>,
    listState: LazyListState,
    selectedType: StylizationType,
    onStyleSelected: (StylizationType) -> Unit,
    modifier: Modifier = Modifier
) {
    // Forcing left-to-right keeps the items in list order from left to right even under a
    // right-to-left locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        LazyRow(
            modifier = modifier,
            state = listState,
        ) {
            items(instructions) { item ->
                StyleItem(
                    item = item,
                    selected = item.type == selectedType,
                    onClick = { onStyleSelected(item.type) },
                )
            }
        }
    }
}

// counts the estimate down: every second below 14 seconds, otherwise in steps of 10 seconds
@Composable
fun DecreaseEstimateTime(
    initialSeconds: Int,
    key: String,
    onTick: (Int) -> Unit
) {
    // This is keyed on the image and the estimate, so a new image or a changed estimate for the
    // same image restarts the count from its own initial value.
    val timeState = remember(key, initialSeconds) { mutableIntStateOf(initialSeconds) }

    // Restarted, with the old loop cancelled, when the key or the start value changes. From 14 or
    // more, each step removes 10 and leaves at least 4, so the count always lands exactly on 0: 35
    // goes 25, 15, 5, then 4, 3, 2, 1, 0. Each new value, including the final 0, goes to onTick,
    // and a start of 0 never enters the loop.
    LaunchedEffect(key, initialSeconds) {
        while (timeState.intValue > 0) {
            when {
                timeState.intValue < 14 -> {
                    delay(1000L)
                    timeState.intValue -= 1
                    onTick(timeState.intValue)
                }
                else -> {
                    delay(10000L)
                    timeState.intValue -= 10
                    onTick(timeState.intValue)
                }
            }
        }
    }
}

/**
 * Adds a clock icon and one line of text built from the label, the formatted value and a unit
 * label chosen for that value.
 */
@Composable
fun showEstimateTime(seconds: Int) {
    val ctx = LocalContext.current
    Spacer(Modifier.size(16.dp))
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppIcon(R.drawable.ic_clock, null, tint = AppColors.iconTint)
        Spacer(Modifier.size(4.dp))
        Text(
            text = stringResource(R.string.approximate_remaining_time) + " " + formatTimeValue(seconds) + " " + timeUnitLabel(ctx, seconds),
            color = AppColors.estimateText,
            style = MaterialTheme.typography.overline.copy(fontFamily = FontFamily(Font(R.font.iran_yekan_regular))),
        )
    }
}

/**
 * Top bar with a back button and a hint text, plus buttons chosen by three flags and pushed to the
 * end by the weighted spacer.
 */
@Composable
fun ActionButtons(
    isSaved: Boolean,
    isEdited: Boolean,
    reApply: Boolean,

    onShareClick: () -> Unit,
    onBackClick: () -> Unit,
    onReApplyClick: () -> Unit,
    onEditImageClick: () -> Unit,
    onSaveClick: () -> Unit,

    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(
            onClick = { onBackClick() },
        ) {
            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
        }
        Spacer(Modifier.size(8.dp))
        Text(
            text = stringResource(R.string.tap_to_compare),
            color = Color.White,
            style = MaterialTheme.typography.subtitle2,
        )
        Spacer(Modifier.weight(1f))
        // Edit shows whenever reApply is true, whatever the two branches below decide.
        if (reApply) {
            IconButton(
                onClick = { onEditImageClick() },
            ) {
                Icon(imageVector = Icons.Default.Edit, contentDescription = null)
            }
        }
        // isSaved takes precedence over isEdited: a saved selection offers re-apply and share, and
        // only otherwise does the edited state offer edit and save.
        if (isSaved) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(
                    onClick = { onReApplyClick() },
                ) {
                    Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
                }
                IconButton(
                    onClick = { onShareClick() },
                ) {
                    Icon(imageVector = Icons.Default.Share, contentDescription = null)
                }
            }
        } else if (isEdited) {
            IconButton(
                onClick = { onEditImageClick() },
            ) {
                Icon(imageVector = Icons.Default.Edit, contentDescription = null)
            }
            IconButton(
                onClick = { onSaveClick() },
            ) {
                Icon(imageVector = Icons.Default.Done, contentDescription = null)
            }
        }
    }
}
