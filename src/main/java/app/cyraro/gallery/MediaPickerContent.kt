/*
 * Lays out the media picker screen as a top strip, a three-column media grid, an empty-state
 * placeholder and a loading overlay, all driven by the State objects passed in. When uiState is
 * FULL the strip is a horizontal row of selection items. Otherwise it is a banner whose button
 * requests the given permissions. The grid and the empty state both read selectedUris. isLoading
 * decides whether the empty state may show and whether an overlay covers the grid. mediaGridItems
 * and selectionRowItems build the item content, and they receive the view model and the camera
 * launcher state.
 */
package app.cyraro.gallery

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import ai.ralrevia.app.R
import app.cyraro.gallery.PickerScreens.EmptyState

@Composable
fun MediaPickerContent(
    scaffoldPadding: PaddingValues,
    uiState: MutableState<PickerState>,
    selection: State<List<Any>>,
    sheetState: State<Long>,
    viewModel: CyraroGalleryViewModel,
    permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    permissions: Array<String>,
    selectedUris: State<List<Any>>,
    context: Context,
    cameraUri: MutableState<Uri?>,
    onUriSelected: ManagedActivityResultLauncher<Uri, Boolean>,
    isLoading: State<Boolean>
) {
    Column(
        modifier = Modifier
            .padding(scaffoldPadding)
            .fillMaxSize()
    ) {
        // Any PickerState other than FULL falls through to the permission banner, so a newly added
        // state value would also show the banner.
        if (uiState.value == PickerState.FULL) {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                selectionRowItems(selection, sheetState, viewModel)
            }
        } else {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clip(MaterialTheme.shapes.small)
                    .background(PickerColors.permissionBanner)
                    .padding(horizontal = 12.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text the width left over by the spacer and button, so a
                // long message wraps instead of pushing the button out of the row.
                Text(
                    text = stringResource(R.string.grant_storage_permission),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodySmall
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The whole permissions array goes to the launcher. Its Map<String, Boolean>
                // result goes to the callback the launcher was registered with, not back into this
                // composable.
                Button(onClick = { permissionLauncher.launch(permissions) }) {
                    Text(text = "")
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // weight(1f) gives this box all the height left below the strip and spacer, so the overlay
        // covers only the grid area.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    // An empty grid only wraps its content so the empty state below gets the space
                    modifier = if (selectedUris.value.isEmpty()) Modifier.wrapContentSize() else Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Both the grid and the empty-state check read selectedUris. When the first
                    // item arrives, the grid switches from wrapping its content to filling the
                    // box.
                    mediaGridItems(sheetState, context, cameraUri, onUriSelected, selectedUris, viewModel)
                }
                // The placeholder needs an empty list and no running load. An empty list while
                // isLoading is true shows only the overlay.
                if (selectedUris.value.isEmpty() && !isLoading.value) {
                    // weight(1f) in this Column gives the placeholder the height that the wrapped
                    // grid leaves free.
                    EmptyState(modifier = Modifier.weight(1f))
                }
            }
            // The overlay sits in the same Box as the Column, so it spans exactly the grid area.
            // zIndex(2f) keeps it drawn above the Column.
            if (isLoading.value) {
                // Loading overlay that swallows touches meant for the grid underneath
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.9f))
                        .zIndex(2f)
                        .pointerInput(Unit) { detectTapGestures { } }
                ) {
                    // The composition loads asynchronously and is null until ready, and
                    // LottieAnimation draws nothing while it is null. IterateForever keeps the
                    // animation looping until isLoading turns false and the overlay leaves
                    // composition.
                    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading))
                    LottieAnimation(
                        composition = composition,
                        modifier = Modifier
                            .height(100.dp)
                            .align(Alignment.Center),
                        iterations = LottieConstants.IterateForever
                    )
                }
            }
        }
    }
}
