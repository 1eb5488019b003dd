/*
 * Builds a Compose screen where the user writes a prompt, can attach a reference image, picks a
 * style, adds keywords and a negative prompt, and then sends the request back to the previous
 * navigation entry. ImageDescriptorRoute logs the screen view, handles onboarding, gets
 * DescriptorViewModel through Hilt and passes it to imageDescriptorScreen. That screen reads the
 * view model's state, lays out the sections, and routes most secondary actions through one bottom
 * sheet: it sets the sheet type on the view model and then calls show. The section composables
 * hold no form data. They receive values, report edits through callbacks, and keep only local UI
 * state such as expanded or collapsed. A cropped image Uri arrives through the current entry's
 * saved state, and the finished request leaves through the previous entry's saved state.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.cyraro.descriptor

import app.analytics.LocalEventHandler
import android.net.Uri
import android.view.ViewTreeObserver
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import ai.ralrevia.app.R
import balloon.ArrowOffset as ArrowPosition
import common.Balloon
import common.TooltipHelper
import common.noRippleClickable
import common.rememberOnboardingState
import components.AppIcon
import components.AppImage
import java.io.File
import kotlinx.coroutines.launch
import app.cyraro.data.ImageStyle as ImazhImageStyle
import sheet.AnimatedSheetContent
import bottomsheet.ViraBottomSheet as AppBottomSheet
import bottomsheet.rememberViraBottomSheetState as rememberAppBottomSheetState
import sheets.DescriptorSheetType
import app.theme.AppColors
import theme.ButtonDisabledBackground
import theme.ChipBackground

/**
 * Shows or hides a section's content with a 100 ms vertical expand plus fade, anchored at the top.
 * The content grows downward from its header and collapses back up into it.
 */
@Composable
fun animatedContentSection(
    visible: Boolean,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
    modifier: Modifier = Modifier
) {
    // The enter and exit transitions are remembered, so the same transition objects are reused
    // across recompositions instead of being rebuilt each time.
    val enter = remember {
        expandVertically(animationSpec = tween(100), expandFrom = Alignment.Top) +
            fadeIn(animationSpec = tween(100))
    }
    val exit = remember {
        shrinkVertically(animationSpec = tween(100), shrinkTowards = Alignment.Top) +
            fadeOut(animationSpec = tween(100))
    }
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = enter,
        exit = exit,
        label = "animated content"
    ) { content() }
}

/**
 * A fixed 48 dp close icon button with no content description. It removes keyword chips and clears
 * prompt text, and enabled gates whether the click goes through.
 */
@Composable
fun closeButton(
    enabled: Boolean,
    onClick: () -> Unit
) = IconButton(onClick = onClick, modifier = Modifier.size(48.dp), enabled = enabled) {
    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = null
    )
}

/**
 * Generate button. The 20 dp bottom padding is added after the caller's modifier, so it leaves
 * extra space below whatever padding the caller already set.
 */
@Composable
fun primaryButton(
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) = Button(
    onClick = { onClick() },
    modifier = modifier
        .padding(bottom = 20.dp),
    enabled = enabled,
    colors = ButtonDefaults.buttonColors(
        disabledBackgroundColor = if (!enabled) {
            MaterialTheme.colors.onSurface.copy(alpha = 0.12f).compositeOver(MaterialTheme.colors.surface)
        } else {
            ButtonDisabledBackground
        }
    ),
    contentPadding = PaddingValues(vertical = 14.dp)
) { Text(text = stringResource(R.string.cyraro_generate)) }

/**
 * Stateful body of the screen. It reads DescriptorViewModel state directly and owns the scroll,
 * keyboard-visibility and bottom-sheet state. It connects section callbacks either to view model
 * calls or to changeBottomSheetType followed by sheetState.show. highlightImagePicker is passed
 * down only to the prompt box, where it drives a one-time blink of the image button.
 */
@Composable
fun imageDescriptorScreen(
    navController: NavHostController,
    viewModel: DescriptorViewModel,
    highlightImagePicker: Boolean
) {
    val eventHandler = LocalEventHandler.current
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val scrollState = rememberScrollState()
    val keywordCategories = viewModel.keywordCategories.collectAsStateWithLifecycle()
    // derivedStateOf makes readers recompose only when blankness flips, not on every keystroke.
    // For example, typing "a" and then "ab" keeps the value true with no change, and clearing back
    // to "" flips it to false.
    val isPromptNotBlank = remember {
        derivedStateOf { viewModel.prompt.value.isNotBlank() }
    }
    val view = LocalView.current
    // Written by the global layout listener below. While it is true, the Generate button is not
    // composed at all.
    val isKeyboardOpen = remember { mutableStateOf(false) }
    val imageResults = viewModel.imageResults.value
    // Keyed on the results list, so each new list rebuilds this state. The top bar's History
    // action appears only when the list has at least one result.
    val hasImageResults = remember(imageResults) { mutableStateOf(imageResults.isNotEmpty()) }
    // Starts from an empty list, so the style row renders nothing until the flow first emits.
    val styles = viewModel.styles.collectAsState(initial = emptyList())
    // Remembered once for the screen's lifetime. When all tooltips finish, it launches
    // markTooltipsShown on viewModelScope, so that write is not tied to this composition's scope.
    // Each tooltip request animates the scroll column to the pixel position it is given.
    val tooltipHelper = remember {
        TooltipHelper(
            onTooltipsFinished = {
                viewModel.viewModelScope.launch { viewModel.markTooltipsShown() }
            },
            onShowTooltip = { position ->
                coroutineScope.launch { scrollState.animateScrollTo(position) }
            }
        )
    }
    // Also passed to DescriptorBottomSheetContent, so the inline style row and the sheet work with
    // the same LazyRow scroll position.
    val styleListState = rememberLazyListState()
    val sheetState = rememberAppBottomSheetState()

    // Leaves right away only when the form is untouched: empty promptState and
    // negativePromptState, Random style, and no keywords. Any single edit, for example one keyword
    // added, opens the DiscardChanges sheet instead. The lambda is remembered without keys, but it
    // reads the view model's state at call time, so it always sees current values.
    val onBack: () -> Unit = remember {
        {
            if (viewModel.promptState.value.isEmpty() &&
                viewModel.negativePromptState.value.isEmpty() &&
                viewModel.styleState.value == ImazhImageStyle.Random &&
                viewModel.keywordsState.value.isEmpty()
            ) {
                navController.navigateUp()
            } else {
                viewModel.changeBottomSheetType(DescriptorSheetType.DiscardChanges)
                sheetState.show()
            }
        }
    }

    // Hands the request back to the previous screen and leaves
    val onGenerate: () -> Unit = remember {
        {
            // The request goes to the previous entry's saved state under "cyraroUploadFile", and
            // that screen reads it back after the pop. If there is no previous entry, the safe
            // calls skip the write, but popBackStack below still runs.
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "cyraroUploadFile",
                CyraroUploadRequest(
                    viewModel.prompt.value,
                    viewModel.negativePrompt.value,
                    viewModel.keywords.value,
                    viewModel.selectedStyle.value,
                    viewModel.imageRatio.value,
                    viewModel.isHighResolution.value,
                    viewModel.imageUri.value?.path?.let { File(it).absolutePath }
                )
            )
            navController.popBackStack()
        }
    }

    val keyboardController = LocalSoftwareKeyboardController.current
    var promptSectionY by remember { mutableIntStateOf(0) }
    var promptBoxY by remember { mutableIntStateOf(0) }
    var keywordsSectionY by remember { mutableIntStateOf(0) }
    var topBarHeight by remember { mutableIntStateOf(0) }

    // This runs directly in composition, not in an effect. Every recomposition that finds a Uri
    // under "cyraroCroppedImage" in the current entry's saved state writes it into imageUri.
    navController.currentBackStackEntry?.savedStateHandle?.get<Uri>("cyraroCroppedImage")?.let {
        viewModel.imageUri.value = it
    }

    // The effect starts on first composition and on each change of isAddPictureLogged. It logs
    // "cyraro_add_picture" only if the flag is false and imageUri has a non-blank path at that
    // moment. Setting the flag to true before logging restarts the effect, and the restarted run
    // does nothing, so the event is logged once per flag.
    LaunchedEffect(viewModel.isAddPictureLogged.value) {
        if (!viewModel.isAddPictureLogged.value) {
            val path = viewModel.imageUri.value?.path
            if (path != null && path.isNotBlank()) {
                viewModel.isAddPictureLogged.value = true
                eventHandler.logEvent("cyraro_add_picture")
            }
        }
    }

    // Restarts on each change of isShowingTooltip and hides the soft keyboard only on the change
    // to true, so the scroll to the tooltip happens without the keyboard open.
    LaunchedEffect(tooltipHelper.isShowingTooltip.value) {
        if (tooltipHelper.isShowingTooltip.value) {
            keyboardController?.hide()
        }
    }

    // When the sheet becomes visible, focus is cleared with force = false, so no text field keeps
    // focus behind the sheet.
    LaunchedEffect(sheetState.isVisible) {
        if (sheetState.isVisible) {
            focusManager.clearFocus(false)
        }
    }

    // Disabled while the sheet is visible, so system back is not routed to onBack while a sheet is
    // open.
    BackHandler(enabled = !sheetState.isVisible) { onBack() }

    // Tracks whether the soft keyboard is open
    DisposableEffect(Unit) {
        // Re-reads the root window insets on every global layout pass. Null insets count as closed
        // because of the == true comparison.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            isKeyboardOpen.value = ViewCompat.getRootWindowInsets(view)
                ?.isVisible(WindowInsetsCompat.Type.ime()) == true
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Removes the same listener instance that was added, so the view tree stops calling into
        // this composable once it leaves.
        onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize().background(AppColors.ScreenBackground),
        topBar = {
            topBar(
                showAction = hasImageResults.value,
                onAction = {
                    viewModel.changeBottomSheetType(DescriptorSheetType.History)
                    sheetState.show()
                },
                onBack = { onBack() },
                modifier = Modifier.onGloballyPositioned { topBarHeight = it.size.height }
            )
        },
        backgroundColor = MaterialTheme.colors.background
    ) { paddingValues ->
        Column(modifier = Modifier.fillMaxSize()) {
            // Only this inner column scrolls, and weight(1f) gives it the remaining height. The
            // Generate button below therefore stays at the bottom, outside the scroll.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(scrollState)
                    .padding(paddingValues),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Prompt
                promptSection(
                    prompt = viewModel.prompt.value,
                    imagePath = viewModel.imageUri.value?.path ?: "",
                    isImageLoading = viewModel.isImageLoading.value,
                    highlightImagePicker = highlightImagePicker,
                    onRemoveImage = {
                        viewModel.changeBottomSheetType(DescriptorSheetType.RemoveImage)
                        sheetState.show()
                    },
                    onImageOptionsClick = {
                        viewModel.changeBottomSheetType(DescriptorSheetType.ImageOptions)
                        sheetState.show()
                    },
                    onPromptChange = viewModel::changePrompt,
                    onResetPrompt = viewModel::resetPrompt,
                    onGuideClick = {
                        viewModel.changeBottomSheetType(DescriptorSheetType.Guide)
                        sheetState.show()
                    },
                    onPickImage = {
                        viewModel.changeBottomSheetType(DescriptorSheetType.SelectImage)
                        sheetState.show()
                    },
                    onImageTooltipDismiss = { viewModel.dismissImageTooltip() },
                    onPromptBoxPositioned = { promptBoxY = it.positionInRoot().y.toInt() },
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .onGloballyPositioned { promptSectionY = it.positionInRoot().y.toInt() }
                )

                // Style Selection
                styleSelectionSection(
                    listState = styleListState,
                    styles = styles.value,
                    selectedStyle = viewModel.selectedStyle.value,
                    onSelect = { viewModel.selectStyle(it) },
                    onSeeAllClick = {
                        viewModel.changeBottomSheetType(DescriptorSheetType.Styles)
                        sheetState.show()
                    },
                    modifier = Modifier.padding(horizontal = 16.dp)
                )

                // Keywords
                suggestionsSection(
                    items = viewModel.keywords.value.toList(),
                    onAddClick = {
                        viewModel.changeBottomSheetType(DescriptorSheetType.Keywords)
                        sheetState.show()
                    },
                    onRemove = { viewModel.removeKeyword(it) },
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .onGloballyPositioned { keywordsSectionY = it.positionInRoot().y.toInt() }
                )

                // Negative Prompt
                negativePromptSection(
                    value = viewModel.negativePrompt.value,
                    tooltipHelper = tooltipHelper,
                    onValueChange = viewModel::setNegativePrompt,
                    onReset = viewModel::resetNegativePrompt,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 16.dp)
                )
            }

            // With the keyboard open, the button is left out of the layout entirely, and the
            // weighted scroll column takes the freed height.
            if (!isKeyboardOpen.value) {
                // Enabled only while the prompt has non-whitespace text. The click logs
                // "cyraro_generate" before onGenerate stores the request and pops the screen.
                primaryButton(
                    onClick = {
                        eventHandler.logEvent("cyraro_generate")
                        onGenerate()
                    },
                    enabled = isPromptNotBlank.value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                )
            }
        }
    }

    // The sheet is composed only while visible. Its content animates whenever bottomSheetType
    // changes. Each sheet type receives the same view model, sheet state, coroutine scope, style
    // list state, navController and onGenerate, so a sheet can also trigger generation.
    if (sheetState.isVisible) {
        AppBottomSheet(sheetState = sheetState) {
            AnimatedSheetContent(targetState = viewModel.bottomSheetType.value) { sheetType ->
                DescriptorBottomSheetContent(
                    sheetType,
                    viewModel,
                    sheetState,
                    coroutineScope,
                    styleListState,
                    navController,
                    onGenerate
                )
            }
        }
    }
}


/**
 * Navigation entry point. It logs the screen view once each time it enters composition, waits for
 * an onboarding event, and builds the screen with a Hilt view model scoped to the navigation back
 * stack entry.
 */
@Composable
fun ImageDescriptorRoute(
    navController: NavHostController,
    highlightImagePicker: Boolean
) {
    val eventHandler = LocalEventHandler.current
    val onboardingState = rememberOnboardingState("cyraroOnboardingCompleted")

    LaunchedEffect(Unit) {
        eventHandler.logScreenView("Cyraro ImageDescriptor", "CyraroNewImageDescriptorScreen")
    }

    LaunchedEffect(Unit) {
        // receive suspends until one event arrives. Only a true value marks onboarding as shown,
        // and no further events are read in this composition.
        if (onboardingState.events.receive()) {
            onboardingState.markShown()
        }
    }

    val viewModel: DescriptorViewModel = hiltViewModel()
    imageDescriptorScreen(navController, viewModel, highlightImagePicker)
}

/**
 * A fixed-height text field. minLines equals maxLines, so the box always reserves that many lines:
 * 5 with no image, or 3 when promptInputBox has an image. Background and indicator colors are
 * transparent, so the only visible frame is the border drawn by the enclosing Column.
 */
@Composable
fun promptTextField(
    value: String,
    hint: String,
    maxLines: Int = 5,
    focusRequester: FocusRequester,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier
) = TextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier
        .fillMaxWidth()
        .focusRequester(focusRequester),
    textStyle = MaterialTheme.typography.body1,
    placeholder = {
        Text(
            text = hint,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = AppColors.HintText,
            style = MaterialTheme.typography.body1
        )
    },
    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
    maxLines = maxLines,
    minLines = maxLines,
    colors = TextFieldDefaults.textFieldColors(
        backgroundColor = Color.Transparent,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent
    )
)

/**
 * Keyword chips under a collapsible header with an add button. The saved expand state is keyed on
 * items, so any change to the list resets it: Expanded when keywords exist, Collapsed when the
 * list is empty. For example, removing the last chip collapses the section and disables the
 * chevron, because isExpandable follows items.isNotEmpty().
 */
@Composable
fun suggestionsSection(
    items: List<String>,
    onAddClick: () -> Unit,
    onRemove: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Local to this section, so the chip row's scroll position is not shared with any other list.
    val listState = rememberLazyListState()
    var state by rememberSaveable(items) {
        mutableStateOf(if (items.isEmpty()) ExpandState.Collapsed else ExpandState.Expanded)
    }
    sectionHeader(
        title = R.string.keywords,
        modifier = modifier,
        showChevron = true,
        state = state,
        onStateChange = { state = it },
        isExpandable = items.isNotEmpty(),
        trailingContent = {
            IconButton(onClick = { onAddClick() }) {
                Icon(painter = painterResource(R.drawable.ic_add), contentDescription = null)
            }
        }
    )
    animatedContentSection(
        visible = state == ExpandState.Expanded,
        content = {
            LazyRow(state = listState, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // No key is given, so chips are tracked by their position in the list.
                items(items) { item ->
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(ChipBackground)
                            .padding(start = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = item, style = MaterialTheme.typography.body2)
                        // Passes the chip's own text, so the view model removes the keyword by
                        // value, not by index.
                        closeButton(enabled = true, onClick = { onRemove(item) })
                    }
                }
            }
        }
    )
}

/**
 * Collapsible negative prompt editor. It starts collapsed, and the saved state survives
 * configuration changes. The info button launches showTooltip for the NegativePrompt tooltip, and
 * whether that tooltip is visible is read back from tooltipHelper on each recomposition.
 */
@Composable
fun negativePromptSection(
    value: String,
    tooltipHelper: TooltipHelper,
    onValueChange: (String) -> Unit,
    onReset: () -> Unit,
    modifier: Modifier = Modifier
) {
    var state by rememberSaveable { mutableStateOf(ExpandState.Collapsed) }
    val coroutineScope = rememberCoroutineScope()
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // Falls back to false when no tooltip with the NegativePrompt id is registered in the
        // helper.
        val isTooltipVisible = tooltipHelper.tooltips
            .firstOrNull { it.id == DescriptorTooltip.NegativePrompt }
            ?.isVisible?.value ?: false
        sectionHeader(
            title = R.string.negative_prompt,
            showChevron = true,
            state = state,
            onStateChange = { state = it },
            isExpandable = true,
            showInfoButton = true,
            isTooltipVisible = isTooltipVisible,
            tooltipText = R.string.negative_prompt_tooltip,
            onInfoClick = {
                coroutineScope.launch { tooltipHelper.showTooltip(DescriptorTooltip.NegativePrompt) }
            }
        )
        // The 500 limit feeds only the counter in promptInput. Nothing in this section shortens
        // the text.
        animatedContentSection(
            visible = state == ExpandState.Expanded,
            content = {
                promptInput(
                    value = value,
                    onValueChange = onValueChange,
                    onReset = onReset,
                    maxLength = 500
                )
            }
        )
    }
}

/**
 * Bordered text field with a row below it that holds a clear button and an optional length
 * counter. If maxLength is null, only the clear button can appear. The hint is always the negative
 * prompt hint, whoever calls it.
 */
@Composable
fun promptInput(
    value: String,
    onValueChange: (String) -> Unit,
    onReset: () -> Unit,
    modifier: Modifier = Modifier,
    maxLength: Int?
) {
    val focusRequester = remember { FocusRequester() }
    // Keyed on value, so the derived state is rebuilt for each new value. The reset button appears
    // for any non-empty text but is enabled only for non-blank text. For example, "   " shows a
    // disabled button.
    val showReset by remember(value) { derivedStateOf { value.isNotEmpty() } }
    Column(modifier = modifier.border(1.dp, AppColors.borderColor, RoundedCornerShape(4.dp))) {
        promptTextField(
            value = value,
            hint = stringResource(R.string.negative_prompt_hint),
            focusRequester = focusRequester,
            onValueChange = onValueChange
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (showReset) {
                closeButton(enabled = value.isNotBlank(), onClick = onReset)
            }
            if (maxLength != null) {
                // The spacer keeps the counter 12 dp from the row's start when there is no reset
                // button, and 2 dp from the button when there is. The counter reads value.length
                // over maxLength, for example "37/500" after 37 characters.
                Spacer(modifier = Modifier.size(if (!showReset) 12.dp else 2.dp))
                Text(
                    text = "${value.length}/$maxLength",
                    color = AppColors.SecondaryText,
                    style = MaterialTheme.typography.caption
                )
            }
        }
    }
}

/**
 * Back button, a title that takes the remaining width, and an optional history action. The
 * caller's modifier goes on the outer row, so onGloballyPositioned there measures the whole bar.
 */
@Composable
fun topBar(
    showAction: Boolean,
    onAction: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = { onBack() }) {
            Icon(painter = painterResource(R.drawable.ic_back), contentDescription = null)
        }
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.new_image_title),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.onSurface,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.subtitle2
        )
        if (showAction) {
            IconButton(
                onClick = { onAction() },
                modifier = Modifier.padding(end = 16.dp)
            ) {
                Icon(painter = painterResource(R.drawable.ic_history), contentDescription = null)
            }
        }
    }
}

/**
 * Section header plus promptInputBox with a 500-character counter. Every callback is passed
 * through unchanged, and the box's positioning is reported through onPromptBoxPositioned.
 */
@Composable
fun promptSection(
    prompt: String,
    imagePath: String,
    isImageLoading: Boolean,
    highlightImagePicker: Boolean,
    onRemoveImage: () -> Unit,
    onImageOptionsClick: () -> Unit,
    onPromptChange: (String) -> Unit,
    onResetPrompt: () -> Unit,
    onGuideClick: () -> Unit,
    onPickImage: () -> Unit,
    onImageTooltipDismiss: () -> Unit,
    onPromptBoxPositioned: (LayoutCoordinates) -> Unit,
    modifier: Modifier = Modifier
) = Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(10.dp)) {
    sectionHeader(title = R.string.prompt)

    promptInputBox(
        value = prompt,
        imagePath = imagePath,
        isImageLoading = isImageLoading,
        highlightImagePicker = highlightImagePicker,
        onRemoveImage = onRemoveImage,
        onValueChange = onPromptChange,
        onReset = onResetPrompt,
        onGuideClick = onGuideClick,
        onPickImage = onPickImage,
        onImageOptionsClick = onImageOptionsClick,
        onImageTooltipDismiss = onImageTooltipDismiss,
        onPositioned = onPromptBoxPositioned,
        maxLength = 500
    )
}

/**
 * Main prompt editor. It combines the text field, an optional thumbnail of the attached image, and
 * a control row with reset, a counter, the image button inside a tooltip balloon, and a guide
 * button. Whether imagePath is blank decides the field height, the image button's icon and what
 * tapping the image button does.
 */
@Composable
fun promptInputBox(
    value: String,
    imagePath: String,
    isImageLoading: Boolean,
    highlightImagePicker: Boolean,
    onRemoveImage: () -> Unit,
    onValueChange: (String) -> Unit,
    onReset: () -> Unit,
    onGuideClick: () -> Unit,
    onPickImage: () -> Unit,
    onImageOptionsClick: () -> Unit,
    onImageTooltipDismiss: () -> Unit,
    onPositioned: (LayoutCoordinates) -> Unit,
    maxLength: Int?
) {
    val focusRequester = remember { FocusRequester() }
    val density = LocalDensity.current
    // Keyed only on blankness, so the icon and click handler are rebuilt when an image is attached
    // or removed, not on every path change. A blank path gives the add icon and opens the picker.
    // Any other path gives the image-added icon and opens the options sheet.
    val imageIcon = remember(imagePath.isBlank()) {
        if (imagePath.isBlank()) R.drawable.ic_add_image else R.drawable.ic_image_added
    }
    val onImageClick: () -> Unit = remember(imagePath.isBlank()) {
        { if (imagePath.isBlank()) onPickImage() else onImageOptionsClick() }
    }
    // Starts fully opaque. The blink animates it to 0.3 and then back to 1, each step suspending
    // until that animation finishes.
    val imageButtonAlpha = remember { Animatable(1f) }
    // Saved across configuration changes, so a recreated screen does not blink again. Setting it
    // to true restarts the effect, and the restarted run does nothing.
    var hasHighlighted by rememberSaveable { mutableStateOf(false) }

    // Blinks the image button once to draw attention to it
    LaunchedEffect(hasHighlighted) {
        // Skipped while an image is loading. The effect is keyed only on hasHighlighted, so
        // loading finishing later does not start the blink by itself.
        if (highlightImagePicker && !isImageLoading && !hasHighlighted) {
            imageButtonAlpha.animateTo(0.3f)
            imageButtonAlpha.animateTo(1f)
            hasHighlighted = true
        }
    }

    Column(
        modifier = Modifier
            .border(1.dp, AppColors.borderColor, RoundedCornerShape(4.dp))
            .onGloballyPositioned { onPositioned(it) }
    ) {
        // When an image is attached, the field drops from 5 to 3 fixed lines, which leaves room
        // for the thumbnail row below it.
        promptTextField(
            value = value,
            hint = stringResource(R.string.prompt_hint),
            maxLines = if (imagePath.isBlank()) 5 else 3,
            focusRequester = focusRequester,
            onValueChange = onValueChange
        )
        if (imagePath.isNotEmpty()) {
            selectedImage(path = imagePath, onRemove = onRemoveImage)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val showReset by remember(value) { derivedStateOf { value.isNotEmpty() } }
            // The balloon arrow offset is 24 dp converted to pixels, recomputed only when density
            // changes.
            val arrowPosition = remember(density) {
                ArrowPosition(with(density) { 24.dp.toPx() })
            }
            if (showReset) {
                closeButton(enabled = value.isNotBlank(), onClick = onReset)
            }
            if (maxLength != null) {
                Spacer(modifier = Modifier.size(if (!showReset) 12.dp else 2.dp))
                Text(
                    text = "${value.length}/$maxLength",
                    color = AppColors.SecondaryText,
                    style = MaterialTheme.typography.caption
                )
            }
            // This weighted spacer pushes the image and guide buttons to the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // The image button sits inside the balloon. Dismissing the tooltip calls
            // onImageTooltipDismiss, which the screen forwards to the view model.
            Balloon(
                text = stringResource(R.string.reference_image_tooltip),
                onDismissRequest = { onImageTooltipDismiss() },
                horizontalPadding = 16,
                verticalPadding = 8,
                alignment = Alignment.End,
                arrowPosition = arrowPosition
            ) {
                // Disabled while the image is loading, and its alpha follows the blink animation.
                IconButton(
                    onClick = onImageClick,
                    modifier = Modifier.alpha(imageButtonAlpha.value),
                    enabled = !isImageLoading
                ) {
                    Icon(painter = painterResource(imageIcon), contentDescription = null)
                }
            }
            Spacer(modifier = Modifier.size(4.dp))
            IconButton(
                onClick = { onGuideClick() },
                modifier = Modifier.size(48.dp)
            ) {
                Icon(painter = painterResource(R.drawable.ic_guide), contentDescription = null)
            }
        }
    }
}

/**
 * A header with a see-all chip, then a horizontal list of style names. A style is drawn in the
 * current content color when it equals selectedStyle by ==, and in the secondary text color
 * otherwise. The list state comes from the caller, so the scroll position is shared with the
 * bottom sheet.
 */
@Composable
fun styleSelectionSection(
    listState: LazyListState,
    styles: List<ImazhImageStyle>,
    selectedStyle: ImazhImageStyle,
    onSelect: (ImazhImageStyle) -> Unit,
    onSeeAllClick: () -> Unit,
    modifier: Modifier = Modifier
) = Column(modifier = modifier.fillMaxWidth()) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.reference_image),
            color = LocalContentColor.current,
            style = MaterialTheme.typography.subtitle2
        )
        Row(
            modifier = Modifier
                .sizeIn(minWidth = 80.dp, minHeight = 32.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(ChipBackground)
                .clickable { onSeeAllClick() }
                .padding(vertical = 8.dp)
                .padding(start = 12.dp, end = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.reference_image_options),
                style = MaterialTheme.typography.overline.copy(color = AppColors.SecondaryText)
            )
            AppIcon(R.drawable.ic_chevron_small, contentDescription = null, tint = AppColors.SecondaryText)
        }
    }
    LazyRow(modifier = Modifier.fillMaxWidth(), state = listState) {
        items(styles) { style ->
            Text(
                text = style.name,
                modifier = Modifier
                    .clickable { onSelect(style) }
                    .padding(8.dp),
                color = if (style == selectedStyle) LocalContentColor.current else AppColors.SecondaryText
            )
        }
    }
}

/**
 * An arrow that animates from 0 degrees when collapsed to 180 degrees when expanded. A click only
 * asks for the opposite state through onStateChange and does not change anything itself, so the
 * caller must store the new state. When disabled, the icon is drawn at 0.38 alpha.
 */
@Composable
fun expandableChevron(
    enabled: Boolean,
    state: ExpandState,
    onStateChange: (ExpandState) -> Unit,
    modifier: Modifier = Modifier
) {
    val transition = updateTransition(targetState = state, label = "transition")
    val rotation by transition.animateFloat(transitionSpec = { tween() }) {
        when (it) {
            ExpandState.Expanded -> 180f
            ExpandState.Collapsed -> 0f
        }
    }
    IconButton(
        onClick = {
            onStateChange(if (state == ExpandState.Expanded) ExpandState.Collapsed else ExpandState.Expanded)
        },
        modifier = modifier,
        enabled = enabled
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_down),
            contentDescription = null,
            modifier = Modifier.rotate(rotation),
            tint = LocalContentColor.current.copy(alpha = if (enabled) 1f else 0.38f)
        )
    }
}

/**
 * Header row made of an optional chevron, the title, an info balloon, a flexible spacer and
 * optional trailing content. When isExpandable is true, tapping the title toggles the state the
 * same way the chevron does, with no ripple.
 */
@Composable
fun sectionHeader(
    title: Int,
    modifier: Modifier = Modifier,
    showChevron: Boolean = false,
    state: ExpandState = ExpandState.Collapsed,
    onStateChange: (ExpandState) -> Unit = {},
    isExpandable: Boolean = false,
    showInfoButton: Boolean = false,
    isTooltipVisible: Boolean = false,
    tooltipText: Int? = null,
    onInfoClick: () -> Unit = {},
    trailingContent: (@Composable () -> Unit)? = null
) {
    Row(
        modifier = modifier.padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showChevron) {
            expandableChevron(enabled = isExpandable, state = state, onStateChange = onStateChange)
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(title),
                modifier = if (isExpandable) {
                    Modifier.noRippleClickable {
                        onStateChange(
                            if (state == ExpandState.Expanded) ExpandState.Collapsed else ExpandState.Expanded
                        )
                    }
                } else {
                    Modifier
                },
                color = LocalContentColor.current,
                style = MaterialTheme.typography.subtitle2
            )
            // The info button and the tooltip call below are composed only when tooltipText is
            // non-null. showInfoButton and isTooltipVisible have no effect without it.
            val tooltip = tooltipText?.let { stringResource(it) }
            Balloon(
                text = tooltip ?: "",
                onDismissRequest = {},
                horizontalPadding = 16,
                verticalPadding = 0,
                alignment = Alignment.Start
            ) {
                if (tooltipText != null) {
                    if (showInfoButton) {
                        IconButton(onClick = { onInfoClick() }) {
                            Icon(painter = painterResource(R.drawable.ic_info), contentDescription = null)
                        }
                    }
                    if (isTooltipVisible) {
                        showAlignBottom()
                    }
                }
            }
        }
        // fillMaxSize together with weight(1f) takes the leftover row width, which pushes the
        // trailing content to the end.
        Spacer(modifier = Modifier.fillMaxSize().weight(1f))
        trailingContent?.invoke()
    }
}

/**
 * A chip-styled button with an icon and a label that calls onClick. It uses the same size, clip
 * and background chain as the see-all chip in styleSelectionSection, with start padding 8 dp and
 * end padding 16 dp.
 */
@Composable
fun addImageButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) = Row(
    modifier = modifier
        .sizeIn(minWidth = 80.dp, minHeight = 32.dp)
        .clip(RoundedCornerShape(8.dp))
        .background(ChipBackground)
        .clickable { onClick() }
        .padding(vertical = 8.dp)
        .padding(start = 8.dp, end = 16.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically
) {
    AppIcon(R.drawable.ic_image_options, contentDescription = stringResource(R.string.reference_image_icon), tint = AppColors.SecondaryText)
    Text(
        text = stringResource(R.string.add_reference_image),
        style = MaterialTheme.typography.overline.copy(color = AppColors.SecondaryText)
    )
}

/**
 * A pill holding a 40 dp circular thumbnail loaded from path and a remove button. The remove click
 * only calls onRemove, which on this screen opens the RemoveImage sheet and does not clear the
 * image directly.
 */
@Composable
fun selectedImage(
    path: String,
    onRemove: () -> Unit,
    modifier: Modifier = Modifier
) = Row(
    modifier = modifier
        .padding(start = 8.dp)
        .clip(CircleShape)
        .background(ChipBackground)
        .padding(horizontal = 0.dp, vertical = 0.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically
) {
    AppImage(
        model = path,
        modifier = Modifier
            .padding(start = 4.dp, top = 4.dp, bottom = 4.dp)
            .size(40.dp)
            .clip(CircleShape)
    )
    IconButton(onClick = { onRemove() }) {
        Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null)
    }
}
