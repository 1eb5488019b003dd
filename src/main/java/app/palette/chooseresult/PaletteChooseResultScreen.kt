/*
 * Shows one request's results in a pager. The view model supplies the image list, the indices
 * whose download failed and a list state, while the screen itself holds the shown page and the
 * tick and zoom flags. A tick writes the picked path into a shared bundle that can be read after
 * the pop, deletes the other files on the IO dispatcher and pops the back stack. Each page's
 * ImageListItem is told to show its image only while the state is not NoNavigation and that page's
 * download has not failed.
 */
package app.palette.chooseresult

import ai.ralrevia.app.R
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation2.Destination
import app.ui.compose.NavHandle
import app.ui3.NoNavigation
import app.ui3.UiError
import app.ui3.getOrPutBundle
import app.wrappers.BundleFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The results of one request to choose from ([imagePaths], local files, downloaded from [imageUrl]
 * where missing), one at a time, under [title]. Ticking the shown result (its checkbox, or a tap
 * on it) picks it: its path goes back under "paletteChooseResult" in the results bundle of the
 * same name, the other results are deleted and the screen closes. Back closes it without a pick.
 */
@Composable
fun PaletteChooseResultScreen(title: String, imagePaths: List<String>, imageUrl: String, backStack: NavHandle<Destination>) {
    // The key joins imageUrl with the path list's text form, so another URL or path list gets its
    // own view model, built by the factory.
    val viewModel = hiltViewModel<PaletteChooseResultViewModel, PaletteChooseResultViewModel.ViewModelFactory>(
        key = imageUrl + imagePaths,
        creationCallback = { factory -> factory.create(imageUrl, imagePaths) }
    )
    val images by viewModel.imagesState.collectAsStateWithLifecycle()
    val failedIndices by viewModel.failedIndicesState.collectAsStateWithLifecycle()
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The count is read through a lambda, so the pager follows the list as it grows or shrinks.
    val pagerState = rememberPagerState { images.size }
    // Derived, so readers recompose only when the page actually changes.
    val selectedIndex = remember { derivedStateOf { pagerState.currentPage } }
    val checked = remember { mutableStateOf(false) }
    val checkedPath = remember { mutableStateOf("") }
    val zoomed = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Rebuilt with each new list, so index looks up entries in the current one.
    val onChecked: (Boolean, Int) -> Unit = remember(images) {
        { isChecked, index ->
            val imagePath = images[index].imagePath
            // The same key names both the cached bundle and the entry inside it.
            val bundle = getOrPutBundle("paletteChooseResult", BundleFactory)
            // Only the first pick is handed back.
            if (isChecked && bundle.getString("paletteChooseResult") == null) {
                bundle.putString("paletteChooseResult", imagePath)
                // Runs on the IO dispatcher because deleting files blocks, and it is launched
                // before the pop.
                scope.launch(Dispatchers.IO) { DeleteStaleImagesContinuation(viewModel, imagePath)(this) }
                backStack.pop()
            }
        }
    }
    // Does nothing while offline, so a retry then needs another tap.
    val onRetry: (Int) -> Unit = remember(viewModel) {
        { index -> if (viewModel.networkHandler.isConnected()) viewModel.downloadImage(index) }
    }
    // Dismissing the tooltip hides it for good.
    val onTooltipDismiss = remember(viewModel) {
        {
            viewModel.tooltipVisible.value = false
            // apply writes the preference in the background, and the in-memory flag above has
            // already hidden the tooltip.
            viewModel.sharedPref.edit().putBoolean("showCheckBoxTooltip", false).apply()
        }
    }
    // Back pops without touching the bundle, so no pick is handed back.
    BackHandler { backStack.pop() }
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(title, Modifier.fillMaxWidth().padding(24.dp), style = MaterialTheme.typography.h6)
        ChooseResultComposables.titleLambda()
        // With no results there is no pager, badge or checkbox, only the title.
        if (images.isNotEmpty()) {
            Box(Modifier.weight(1f).fillMaxWidth()) {
                // The zoom callback sets zoomed, which turns off swiping between pages while the
                // image is zoomed in.
                val zoomable = ZoomableImageContent(
                    images, selectedIndex, viewModel.tooltipVisible.value, pagerState.isScrollInProgress,
                    { zoomed.value = it }, checked, onChecked, checkedPath
                ).invoke(currentComposer, 0)
                // The results beside the shown one peek in at the sides.
                HorizontalPager(
                    pagerState, Modifier.fillMaxSize().then(zoomable), contentPadding = PaddingValues(horizontal = 40.dp),
                    pageSpacing = 8.dp, userScrollEnabled = !zoomed.value
                ) { page ->
                    ImageListItem(
                        images, state !is NoNavigation && page !in failedIndices, state, state is UiError, onRetry,
                        selectedIndex, state is NoNavigation, page in failedIndices
                    ).invoke(this, page, currentComposer, 0)
                }
                // Drawn after the pager, so it sits above it in the Box.
                CheckedBadge(checked)
            }
            PhotoPickerSection(
                onTooltipDismiss, viewModel.tooltipVisible.value, checked, onChecked, selectedIndex, images, checkedPath
            ).invoke(currentComposer, 0)
        }
    }
}

/** Over the shown result while it is ticked: the label of the pick. */
@Composable
private fun BoxScope.CheckedBadge(checked: MutableState<Boolean>) {
    // Sits at the top left over the image, and clearing checked from its callback hides it again.
    AnimatedVisibility(checked.value, Modifier.align(Alignment.TopStart).padding(16.dp)) {
        AnimatedVisibilityContent(R.string.selected_style, R.drawable.ic_check) { checked.value = false }
            .invoke(this, currentComposer, 0)
    }
}

/**
 * In place of a result that isn't on the device yet: the error of the last download when
 * [hasError] ([listState] is that [UiError]) and a retry of the download ([onRetry]).
 */
@Composable
fun ImageAction(listState: Any, hasError: Boolean, onRetry: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The message shows only when both conditions hold, while the retry button always shows.
        if (hasError && listState is UiError) Text(listState.message, Modifier.padding(16.dp))
        TextButton(onClick = onRetry) { Text(stringResource(R.string.retry)) }
    }
}
