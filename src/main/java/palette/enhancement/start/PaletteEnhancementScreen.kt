/*
 * Shows a photo-enhancement screen: a top bar with back, pick and save or open actions above a
 * square card that shows the image at the view model's path. While the state is Loading or Error,
 * the card adds an overlay with either a countdown or an error and retry button. The screen
 * composable collects the view model's flows as state and passes plain values and callbacks down.
 * The route composable gets the view model through Hilt, forwards the picked image and turns
 * navigation effects into toasts. The status card works out remaining seconds from the estimate
 * once per image and estimate, and DecreaseEstimateTime then lowers the counter that the loading
 * text reads.
 */
package palette.enhancement.start

import ai.ralrevia.app.R
import android.os.SystemClock
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import java.util.Date
import components.AppIcon
import app.palette.EstimateTime
import image.RemoteImage
import picker.rememberImagePickerLauncher
import state.PaletteUiState
import app.theme.AppColors
import app.utils.data.SystemAndBootTime as Timestamp
import android.widget.Toast
import utils.formatTimeValue
import utils.timeUnitLabel

/**
 * Collects every view model flow as lifecycle-aware state and routes the callbacks. The image path
 * is read as `imagePath.value` inside the click lambdas, so each click uses the path current at
 * that moment, not the path seen at composition.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PaletteEnhancementScreen(
    viewModel: PaletteEnhancementViewModel,
    onResult: (String) -> Unit,
    onNavigate: (UiEvent) -> Unit,
    onBack: () -> Unit,
    onExit: () -> Unit,
    onOpenGallery: (String) -> Unit,
    onOpenChoose: (String) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val title by viewModel.title.collectAsStateWithLifecycle()
    // Until the flow emits, the screen is treated as Idle, so the top-bar actions are shown and
    // the card shows no overlay.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle(initialValue = PaletteUiState.Idle)
    val estimate by viewModel.estimate.collectAsStateWithLifecycle()
    val isRetrying by viewModel.isRetrying.collectAsStateWithLifecycle()
    // The `confirmValueChange` check rejects moves to HalfExpanded, so the sheet can only be fully
    // open or hidden.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
    )
    val isRetryable by viewModel.isRetryable.collectAsStateWithLifecycle()
    // Recomputed only when the state changes; Loading and Error hide the top-bar actions.
    val isActionEnabled = remember(uiState) {
        uiState == PaletteUiState.Success || uiState == PaletteUiState.Idle
    }
    val visible = viewModel.isVisible.collectAsStateWithLifecycle()
    val imagePath = viewModel.imagePath

    // When `visible` is true, back calls `onExit`, otherwise `onBack`; the route passes the same
    // lambda for both, so there the two branches act alike.
    val onBackPressed: () -> Unit = remember(visible.value) {
        {
            if (visible.value) {
                onExit()
            } else {
                onBack()
            }
        }
    }

    val onImagePicked: (String?) -> Unit = { path ->
        viewModel.onImagePicked(path)
    }
    // Hiding the sheet is launched without waiting, so the picked path, which may be null, reaches
    // the view model while the sheet is still animating.
    val imagePicker = rememberImagePickerLauncher { path ->
        scope.launch { sheetState.hide() }
        onImagePicked(path)
    }

    // Runs again each time the result value changes; a null result does not call `onResult`.
    LaunchedEffect(viewModel.result.value) {
        viewModel.result.value?.let(onResult)
    }

    // Back presses on this screen go through the same branch as the top-bar back button.
    BackHandler { onBackPressed() }

    // Keyed on Unit, so it starts once and keeps taking effects until the screen leaves
    // composition. Each effect waits for the sheet to finish hiding before `onNavigate` runs.
    LaunchedEffect(Unit) {
        for (route in viewModel.effects) {
            sheetState.hide()
            onNavigate(route)
        }
    }

    Scaffold(
        scaffoldState = scaffoldState,
        snackbarHost = { SnackbarHost(hostState = scaffoldState.snackbarHostState) },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
        ) {
            // The share icon starts the image picker, and the save or open icon gets the current
            // image path.
            PaletteEnhancementTopBar(
                title = title,
                showActions = isActionEnabled,
                isSaved = visible.value,
                onBack = onBackPressed,
                onSave = { onOpenGallery(imagePath.value) },
                onOpenSaved = { onOpenChoose(imagePath.value) },
                onShare = { imagePicker.launch() },
            )
            // The image path is passed as the card's `text`, which serves both as the image URL
            // and as the key that resets the countdown.
            PaletteEnhancementStatusCard(
                text = imagePath.value,
                estimate = estimate,
                isRetryable = isRetryable,
                isRetrying = isRetrying,
                paletteState = uiState,
                onRetry = viewModel::retry,
            )
        }
    }
}

@Composable
fun PaletteEnhancementRoute(pickedImage: String?, onBack: () -> Unit, onOpenGallery: () -> Unit) {
    // The photo editor (FilterScreen) hands in the image the user just picked, which is sent once;
    // back leaves the editor, and the saved image opens the editor's gallery.
    val context = LocalContext.current
    // The view model is scoped by Hilt to the current navigation entry, so it outlives
    // recomposition of this route.
    val viewModel: PaletteEnhancementViewModel = hiltViewModel()
    // Runs again whenever `pickedImage` changes, and null is forwarded as well.
    LaunchedEffect(pickedImage) { viewModel.onImagePicked(pickedImage) }
    PaletteEnhancementScreen(
        viewModel = viewModel,
        onResult = { },
        onNavigate = { event -> effectText(context, event)?.let { Toast.makeText(context, it, Toast.LENGTH_LONG).show() } },
        onBack = onBack,
        onExit = onBack,
        onOpenGallery = { path -> viewModel.saveToDownloads(path) },
        onOpenChoose = { onOpenGallery() },
    )
}

/**
 * Stateless bar: everything it shows and every click comes from its parameters.
 */
@Composable
fun PaletteEnhancementTopBar(
    title: String,
    showActions: Boolean,
    isSaved: Boolean,
    onBack: () -> Unit,
    onSave: () -> Unit,
    onOpenSaved: () -> Unit,
    onShare: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = { onBack() }) {
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = null,
            )
        }
        Spacer(modifier = Modifier.size(8.dp))
        // Weight 1f lets the title take all width left over after the back button and the actions,
        // pushing the actions to the end.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.background,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.subtitle2,
        )
        // Both action buttons fade in and out together as `showActions` changes.
        AnimatedVisibility(visible = showActions) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onShare) {
                    Icon(
                        imageVector = Icons.Default.Share,
                        contentDescription = null,
                    )
                }
                // Once saved, the same slot opens the saved image instead of saving again, so only
                // one of the two buttons is ever shown.
                if (isSaved) {
                    IconButton(onClick = onOpenSaved) {
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = null,
                        )
                    }
                } else {
                    IconButton(onClick = onSave) {
                        Icon(
                            imageVector = Icons.Default.Done,
                            contentDescription = null,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the image and, for Loading or Error, a 90% opaque overlay. The countdown state lives here
 * and is written by DecreaseEstimateTime through a callback.
 */
@Composable
fun PaletteEnhancementStatusCard(
    text: String,
    estimate: EstimateTime?,
    isRetryable: Boolean,
    isRetrying: Boolean,
    paletteState: PaletteUiState,
    onRetry: () -> Unit,
) {
    val context = LocalContext.current
    // Computed only when the image or estimate changes, not on every recomposition, so the
    // countdown starts from the value at that moment.
    val remainingSeconds = remember(text, estimate) {
        val receivedAt = estimate?.startTime
        val seconds = estimate?.remainingTime
        val remaining: Int? = if (receivedAt != null && seconds != null) {
            // `now` and the start time are read on the same clock, so the difference is in
            // milliseconds on one time base. System uses wall-clock time, and Boot uses time since
            // boot, which does not jump when the wall clock is changed.
            val clock = receivedAt.preferredClock()
            val now = when (clock) {
                Timestamp.Clock.System -> Date().time
                Timestamp.Clock.Boot -> SystemClock.elapsedRealtime()
            }
            val elapsed = now - receivedAt.timeIn(clock)
            // Estimate minus the time already passed since it was received.
            val left = seconds.toDuration(DurationUnit.SECONDS) - elapsed.toDuration(DurationUnit.MILLISECONDS)
            // For example, an estimate of 60 s received 15,000 ms ago leaves 45 s, which gives 45.
            // Values of 1 s or less, or negative ones, give null, and partial seconds are cut off,
            // so 45.9 s becomes 45.
            if (left.isPositive() && left > 1.toDuration(DurationUnit.SECONDS)) {
                left.toLong(DurationUnit.SECONDS).toInt()
            } else {
                null
            }
        } else {
            null
        }
        mutableStateOf(remaining)
    }
    // Recreated whenever a new remaining value arrives, so the counter restarts from it. A null
    // remaining value leaves the counter at 0.
    val counter = remember(remainingSeconds.value) {
        mutableIntStateOf(remainingSeconds.value ?: 0)
    }

    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .background(AppColors.imageBackground),
    ) {
        RemoteImage(
            url = text,
            modifier = Modifier.fillMaxSize(),
        )
        // Idle and Success show only the image; the `else` branch below never draws anything
        // because of this check.
        if (paletteState == PaletteUiState.Loading || paletteState is PaletteUiState.Error) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.primary.copy(alpha = 0.9f)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                when (paletteState) {
                    is PaletteUiState.Loading -> {
                        // A very large iteration count keeps the loader animation looping for as
                        // long as the state stays Loading.
                        LottieAnimation(
                            composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_loader)).value,
                            modifier = Modifier
                                .width(92.dp)
                                .height(70.dp),
                            iterations = Int.MAX_VALUE,
                        )
                        Spacer(modifier = Modifier.size(32.dp))
                        Text(
                            text = if (counter.intValue <= 0 && estimate != null) {
                                stringResource(R.string.taking_longer_than_expected)
                            } else {
                                stringResource(R.string.enhancing_photo)
                            },
                            modifier = Modifier
                                .wrapContentWidth()
                                .align(Alignment.CenterHorizontally),
                            color = AppColors.loadingText,
                            style = MaterialTheme.typography.subtitle2,
                        )
                        // The time row is hidden once the counter reaches 0, or when no estimate
                        // ever started it.
                        if (counter.intValue > 0) {
                            Spacer(modifier = Modifier.size(16.dp))
                            Row(
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                AppIcon(
                                    R.drawable.ic_clock,
                                    contentDescription = null,
                                    tint = AppColors.estimateIcon,
                                )
                                Spacer(modifier = Modifier.size(4.dp))
                                // The time unit label gets the counter too, so the word can match
                                // the number, for example singular or plural.
                                Text(
                                    text = stringResource(R.string.approximate_remaining_time) + " " +
                                        formatTimeValue(counter.intValue) + " " +
                                        timeUnitLabel(context, counter.intValue),
                                    color = AppColors.estimateText,
                                    style = MaterialTheme.typography.overline,
                                )
                            }
                        }
                    }

                    is PaletteUiState.Error -> {
                        // The message tells the user to try again only when a retry is possible.
                        val messageRes = if (isRetryable) R.string.v2_error_try_again else R.string.v2_generic_error
                        val tint = AppColors.errorTint
                        AppIcon(
                            R.drawable.ic_error_large,
                            contentDescription = null,
                            modifier = Modifier.size(48.dp),
                            tint = tint,
                        )
                        Spacer(modifier = Modifier.size(16.dp))
                        Text(
                            text = stringResource(messageRes),
                            color = tint,
                            style = MaterialTheme.typography.subtitle1,
                        )
                        // The button is hidden while a retry is running, so it cannot start a
                        // second retry at the same time.
                        if (isRetryable && !isRetrying) {
                            Spacer(modifier = Modifier.size(16.dp))
                            Button(
                                onClick = { onRetry() },
                                colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.retryButton),
                                contentPadding = PaddingValues(horizontal = 36.dp, vertical = 16.dp),
                            ) {
                                Icon(
                                    imageVector = Icons.Default.Refresh,
                                    contentDescription = null,
                                )
                            }
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    // The countdown is composed only while there is a remaining value, and each tick it emits is
    // written into `counter`.
    if (remainingSeconds.value != null) {
        DecreaseEstimateTime(remainingSeconds = remainingSeconds.value ?: 0, text = text) {
            counter.intValue = it
        }
    }
}

// Counts down once per second below 14 seconds, otherwise in ten-second steps.
@Composable
fun DecreaseEstimateTime(
    remainingSeconds: Int,
    text: String,
    function: (Int) -> Unit
) {
    // Holds the current count so the ten-second and one-second steps can be mixed. Its memory is
    // reset by the same keys as the loop below.
    val countRun = remember(text, remainingSeconds) { mutableIntStateOf(remainingSeconds) }

    // Keyed on text and remainingSeconds, so a new estimate for the same image restarts the loop
    // from the new value, calling the callback that writes the counter shown now.
    LaunchedEffect(text, remainingSeconds) {
        // Starting at 45, the loop gives 35, 25, 15 and 5 in ten-second steps, then 4, 3, 2, 1 and
        // 0 each second. Steps of ten only run from 14 upward, so the count always stops at
        // exactly 0 and never goes negative.
        while (countRun.intValue > 0) {
            if (countRun.intValue < 14) {
                delay(1 * 1000)

                countRun.intValue -= 1
                // The callback gets the value after each step, so the last call passes 0. That
                // ends the shown time row and switches the loading text.
                function(countRun.intValue)

            } else {
                // The wait is ten seconds, which matches the amount taken off below, so the shown
                // time stays in step with real time.
                delay(1 * 10 * 1000)
                countRun.intValue -= 10
                function(countRun.intValue)

            }

        }

    }
}
