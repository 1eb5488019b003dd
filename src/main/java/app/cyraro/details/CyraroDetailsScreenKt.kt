/*
 * Compose UI for a details screen that shows one item from the view model's archiveFile state as a
 * zoomable image, followed by its details and a bottom sheet. DetailsScreenRoute logs a screen
 * view and builds the Hilt view model, then hands off to DetailsContent, which owns every UI state
 * holder. Top-bar actions and permission results go to view model methods together with the
 * snackbar host, sheet state, coroutine scope and launcher those methods need. Tapping the image
 * toggles a saved full-screen flag that hides the action buttons and details and turns off
 * scrolling. The section composables at the end share SectionContainer for a header followed by
 * content.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.cyraro.details

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import me.saket.telephoto.zoomable.ZoomSpec
import me.saket.telephoto.zoomable.ZoomableImage
import me.saket.telephoto.zoomable.ZoomableImageSource
import me.saket.telephoto.zoomable.coil.coil
import me.saket.telephoto.zoomable.rememberZoomableImageState
import me.saket.telephoto.zoomable.rememberZoomableState
import ai.ralrevia.app.R
import app.theme.AppColors
import app.analytics.LocalEventHandler
import events.ScreenViewEvent
import app.ui3.UiError
import bottomsheet.ViraBottomSheet as AppBottomSheet
import bottomsheet.rememberViraBottomSheetState as rememberAppBottomSheetState
import sharing.rememberShareState as rememberShareHelper
import components.AppIcon
import components.AppImage

/**
 * Navigation entry point. The view model comes from hiltViewModel, so it is scoped to the current
 * back stack entry and survives recomposition.
 */
@Composable
fun DetailsScreenRoute(
    navController: NavController,
) {
    val eventHandler = LocalEventHandler.current
    // Keyed on Unit, this runs once when the route enters composition, so recompositions do not
    // send the screen-view event again.
    LaunchedEffect(Unit) {
        eventHandler.screenViewEvent(ScreenViewEvent("Cyraro Detail", "CyraroDetailsScreen"))
    }

    DetailsContent(
        navController = navController,
        viewModel = hiltViewModel<CyraroDetailsViewModel>()
    )
}

/**
 * Holds the screen's UI state holders and passes them into the view model's handlers, so those
 * handlers can show snackbars, open or hide the sheet, or request a permission.
 */
@Composable
fun DetailsContent(
    navController: NavController,
    viewModel: CyraroDetailsViewModel,
) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val eventHandler = LocalEventHandler.current
    val snackbarHostState = remember { SnackbarHostState() }
    val scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState)
    val sheetState = rememberAppBottomSheetState()
    val shareHelper = rememberShareHelper()
    val scrollState = rememberScrollState()
    // A null value renders nothing in the content column, leaving only the top bar.
    val archiveFile = viewModel.archiveFile.collectAsState()
    // One zoom state, capped at 7x, is shared by both layouts, so the zoom level carries over when
    // full screen is toggled.
    val zoomState = rememberZoomableImageState(
        rememberZoomableState(zoomSpec = ZoomSpec(maxZoomFactor = 7f))
    )
    // rememberSaveable keeps the full-screen flag across configuration changes such as rotation.
    val isFullScreen = rememberSaveable { mutableStateOf(false) }
    // The launcher is handed to onDownloadClick so it can ask for a permission. The granted or
    // denied result comes back here and goes to onPermissionResult.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        viewModel.onPermissionResult(isGranted, context, snackbarHostState, coroutineScope)
    }

    LaunchedEffect(Unit) {
        // collectLatest cancels the handling of an older message if a newer one arrives while the
        // sheet is still hiding or during the pause. Statuses that are not snack-type UiError
        // values are ignored here.
        viewModel.uiMessage.collectLatest { status ->
            if (status is UiError && status.isSnack) {
                sheetState.hide()
                // short pause after hiding the sheet before the snackbar shows
                delay(100)
                showMessage(snackbarHostState, coroutineScope, status.message)
            }
        }
    }

    // back leaves full screen mode first
    BackHandler(enabled = isFullScreen.value) {
        isFullScreen.value = false
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.ScreenBackground),
        scaffoldState = scaffoldState,
        backgroundColor = AppColors.ScreenBackground
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // The back button and title stay visible in full screen; only the action buttons hide.
            // So the back click exits full screen first and navigates up only from the normal
            // layout, matching the BackHandler.
            AnimatedPanel(
                visible = !isFullScreen.value,
                onBackClick = {
                    if (isFullScreen.value) isFullScreen.value = false else navController.navigateUp()
                },
                onDeleteClick = {
                    viewModel.onDeleteClick(archiveFile.value, sheetState)
                },
                onShareClick = {
                    viewModel.onShareClick(eventHandler, shareHelper)
                },
                onDownloadClick = {
                    viewModel.onDownloadClick(
                        context,
                        coroutineScope,
                        permissionLauncher,
                        snackbarHostState,
                        sheetState
                    )
                }
            )

            // weight(1f) gives this column the height left under the top bar. Scrolling is added
            // only outside full screen. With no scroll, the image's fillMaxSize gets a bounded
            // height, and vertical drags are left to the zoomable image. Center arrangement keeps
            // shorter content vertically centered.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .then(if (!isFullScreen.value) Modifier.verticalScroll(scrollState) else Modifier),
                verticalArrangement = Arrangement.Center
            ) {
                val item = archiveFile.value
                if (item != null) {
                    // The same path feeds the coil image source and the File passed to the details
                    // block.
                    val path = item.filePath
                    val file = File(path)
                    // In the normal layout the image gets 8dp top padding and a square box: a
                    // 360dp-wide column gives a 360dp-tall box with the image fitted inside. In
                    // full screen it fills the column except for 12dp at the bottom.
                    ZoomableImage(
                        image = ZoomableImageSource.coil(path),
                        contentDescription = null,
                        modifier = (if (!isFullScreen.value) Modifier.padding(top = 8.dp) else Modifier)
                            .then(
                                if (!isFullScreen.value) {
                                    Modifier
                                        .fillMaxWidth()
                                        .aspectRatio(1f)
                                } else {
                                    Modifier
                                        .fillMaxSize()
                                        .padding(bottom = 12.dp)
                                }
                            ),
                        state = zoomState,
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Fit,
                        onClick = { isFullScreen.value = !isFullScreen.value }
                    )

                    // The details slide out in full screen and return when the image is tapped
                    // again.
                    AnimatedVisibility(visible = !isFullScreen.value) {
                        CyraroFileDetails(item, file, viewModel, coroutineScope, snackbarHostState, context)
                    }
                }
            }
        }
    }

    // Composed only while the sheet state reports visible, and placed after the Scaffold so it
    // draws over it. viewModel.sheetType selects the variant that SheetContent renders.
    if (sheetState.isVisible) {
        AppBottomSheet(sheetState = sheetState) {
            SheetContent(viewModel.sheetType.value) {
                DetailsBottomSheetContent(navController, viewModel, context, sheetState, eventHandler)
            }
        }
    }
}

/**
 * Top bar row: the back button, then the title taking all remaining width through weight(1f), then
 * the action buttons, animated in and out by visible.
 */
@Composable
fun AnimatedPanel(
    visible: Boolean,
    onBackClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onShareClick: () -> Unit,
    onDownloadClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 8.dp, end = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = { onBackClick() }) {
            Icon(painter = painterResource(R.drawable.ic_back), contentDescription = null)
        }
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.cyraro_details),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.onBackground,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.subtitle2
        )

        AnimatedVisibility(visible = visible) {
            TopBarActions(
                onDeleteClick = onDeleteClick,
                onShareClick = onShareClick,
                onDownloadClick = onDownloadClick
            )
        }
    }
}

/**
 * A vertical strip of three icon buttons with a divider between the middle and bottom ones. The
 * callbacks are wired to buttons by name, not by parameter order. The caller's modifier is applied
 * after the 69dp top offset, clip and background, but before the 4dp inner padding, so it acts
 * inside the rounded panel.
 */
@Composable
fun ActionButtonsContent(
    modifier: Modifier,
    onMiddleClick: () -> Unit,
    onBottomClick: () -> Unit,
    onTopClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(top = 69.dp)
            .wrapContentSize()
            .clip(RoundedCornerShape(topStart = 12.dp, bottomStart = 12.dp))
            .background(AppColors.PanelBackground)
            .then(modifier)
            .padding(4.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the top button is aligned to the start edge and given extra 4dp padding; the other
        // two stay centered.
        IconButton(
            onClick = onTopClick,
            modifier = Modifier
                .align(Alignment.Start)
                .padding(4.dp)
        ) {
            Icon(painter = painterResource(R.drawable.ic_top_action), contentDescription = null)
        }
        IconButton(onClick = onMiddleClick) {
            Icon(painter = painterResource(R.drawable.ic_middle_action), contentDescription = null)
        }
        TabRowDefaults.Divider(
            modifier = Modifier
                .width(40.dp)
                .padding(horizontal = 4.dp),
            thickness = 1.dp,
            color = AppColors.DividerColor
        )
        IconButton(onClick = onBottomClick) {
            Icon(painter = painterResource(R.drawable.ic_bottom_action), contentDescription = null)
        }
    }
}

/**
 * The header always shows the fixed details_title string. The title argument appears last as
 * selectable text, and value sits next to an icon. A ratio of -1.0 suppresses the ratio label.
 */
@Composable
fun DetailsCard(
    title: String,
    value: String,
    ratio: Double,
) {
    SectionContainer(
        title = R.string.details_title,
        modifier = Modifier.padding(top = 30.dp),
        content = {
            Spacer(modifier = Modifier.size(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppIcon(
                    id = R.drawable.ic_details_value,
                    contentDescription = null,
                    tint = AppColors.IconTint
                )
                Spacer(modifier = Modifier.size(4.dp))
                Text(
                    text = value,
                    color = AppColors.PrimaryText,
                    style = MaterialTheme.typography.caption.copy(fontSize = 14.sp)
                )
                Spacer(modifier = Modifier.size(32.dp))
                // -1.0 means there is no value to show
                if (ratio != -1.0) {
                    // Every other value, including 0.0, is formatted by formatDecimal and wrapped
                    // in the prefix and suffix strings.
                    Text(
                        text = stringResource(R.string.ratio_prefix) + formatDecimal(ratio) +
                            stringResource(R.string.ratio_suffix),
                        color = AppColors.SecondaryText,
                        style = MaterialTheme.typography.smallLabel
                    )
                }
            }
            Spacer(modifier = Modifier.size(8.dp))
            SelectionContainer {
                Text(text = title)
            }
        }
    )
}

/**
 * Each tag string goes to ItemTitle, which loads it as an image model, so each tag draws one
 * thumbnail. An empty list shows only the header, and duplicate entries draw duplicate thumbnails.
 */
@Composable
fun TagsSection(
    tags: ArrayList<String>,
) {
    SectionContainer(
        title = R.string.tags,
        modifier = Modifier.padding(top = 24.dp),
        content = {
            tags.forEach { i ->
                ItemTitle(i)
            }
        }
    )
}

@Composable
fun DescriptionSection(
    text: String,
) {
    SectionContainer(
        title = R.string.description,
        modifier = Modifier.padding(top = 20.dp),
        content = {
            Spacer(modifier = Modifier.size(12.dp))
            Text(
                text = text,
                color = AppColors.PrimaryText,
                style = MaterialTheme.typography.body1
            )
        }
    )
}

@Composable
fun ItemTitle(text: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, then 16dp top padding and a 92dp square clipped to 8dp
    // corners. The 4dp border is drawn over the cropped image's edge, not outside it.
    AppImage(
        model = text,
        modifier = modifier
            .padding(top = 16.dp)
            .size(92.dp)
            .clip(RoundedCornerShape(8.dp))
            .border(4.dp, AppColors.ThumbnailBorder, RoundedCornerShape(8.dp)),
        contentScale = ContentScale.Crop
    )
}

/**
 * Forwards info to CyraroInfoContent with fixed false, false, null, null arguments under the info
 * header.
 */
@Composable
fun InfoSection(
    info: CyraroDetailsInfo,
) {
    SectionContainer(
        title = R.string.info,
        modifier = Modifier.padding(top = 12.dp),
        content = {
            Spacer(modifier = Modifier.size(20.dp))
            CyraroInfoContent(info, false, false, null, null)
        }
    )
}

/**
 * The header text comes from a string resource and the content runs in ColumnScope below it. The
 * caller's modifier goes before fillMaxWidth, so each caller's top padding spaces the sections
 * apart.
 */
@Composable
fun SectionContainer(
    @StringRes title: Int,
    content: @Composable ColumnScope.() -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = stringResource(title),
            color = AppColors.SecondaryText,
            style = MaterialTheme.typography.subtitle1
        )
        content()
    }
}
