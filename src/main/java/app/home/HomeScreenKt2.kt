/*
 * Builds the home screen: a top bar with a drawer button, a two-column grid of feature tiles
 * followed by coming-soon cards, a navigation drawer, and one shared bottom sheet whose content is
 * chosen by HomeViewModel's UiState. HomeScreenRoute obtains the three view models and passes them
 * to HomeScreen, which collects their flows as lifecycle-aware state. Each path here that opens
 * the sheet first sets the UiState and then calls sheetState.show(), so the Crossfade at the
 * bottom renders the matching content once isVisible turns true. Tile clicks, config flags,
 * view-model events, update info, banner clicks and drawer actions all feed that one sheet.
 * Dismissing it reports the last UiState to NotificationPermissionViewModel.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.home

import app.compose.modifier.LogoutSheetArgs
import app.di.LoginViewModel
import app.ui3.UiExceptionMapper
import ai.ralrevia.app.R
import app.analytics.AppEvent
import app.analytics.LocalEventHandler
import events.ScreenViewEvent
import app.quanomex.QuanomexRoutes
import app.talravio.TalravioRoutes
import app.common.LoadResult
import app.config.ui.ConfigViewModel
import app.meltevex.MeltevexRoutes
import app.melririx.MelririxRoutes
import app.home.sheet.NotificationPermissionViewModel
import app.home.sheet.UiState
import app.cyraro.CyraroRoutes
import app.login.LoginRoutes
import app.ui.bottomsheet.AppBottomSheet
import app.ui.bottomsheet.AppSheetDefaults
import app.ui.bottomsheet.rememberAppSheetState
import app.components.ResourceImage
import app.ui.theme.DrawerBackgroundColor
import app.ui.theme.HomeCardBackgroundColor
import app.ui.theme.HomeCardTitleColor
import app.ui.theme.descriptionStyle
import app.update.DownloadState
import app.update.rememberUpdateHelper
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DrawerValue
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch

/**
 * Top bar row. The logo is centred in the full-width box and the drawer button is pinned to the
 * start edge, so the logo stays centred whatever the button's width. The click only forwards to
 * openDrawer, which the caller runs in a coroutine.
 */
@Composable
fun OpenDrawerButton(openDrawer: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 8.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center,
    ) {
        ResourceImage(
            drawableRes = R.drawable.img_home_logo,
            contentDescription = null,
            modifier = Modifier.size(width = 60.dp, height = 20.dp),
        )
        IconButton(
            onClick = { openDrawer() },
            modifier = Modifier.align(Alignment.CenterStart),
        ) {
            Icon(
                painter = painterResource(id = R.drawable.drawer),
                contentDescription = null,
            )
        }
    }
}

/**
 * Draws one tile: a 148dp box holding a rounded, clickable column pushed down by half the image
 * size, with the image aligned top-centre and drawn over it. A click reports the tile's
 * HomeItemType, not the HomeItem itself, to onClick.
 */
@Composable
fun HomeItemCard(
    homeItem: HomeItem,
    onClick: (HomeItemType) -> Unit,
    modifier: Modifier = Modifier,
) {
    val imageSize = 67.dp
    // The image overlaps the top half of the card
    val topPadding = remember(imageSize) { imageSize / 2 }
    Box(modifier = modifier.height(148.dp)) {
        // Padding comes before background, so the coloured area starts at the image's centre line.
        // Clip comes before clickable, so the ripple stays inside the medium shape.
        Column(
            modifier = Modifier
                .fillMaxSize(1f)
                .padding(top = topPadding)
                .background(HomeCardBackgroundColor, MaterialTheme.shapes.medium)
                .clip(MaterialTheme.shapes.medium)
                .clickable { onClick(homeItem.homeItemType) },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Matches the top padding, so the title starts just below the image: 33.5dp of padding
            // plus 33.5dp of spacer equals the 67dp image height.
            Spacer(modifier = Modifier.size(topPadding))
            Text(
                text = stringResource(id = homeItem.title),
                color = HomeCardTitleColor,
                style = MaterialTheme.typography.subtitle1,
            )
            Spacer(modifier = Modifier.size(4.dp))
            Text(
                text = stringResource(id = homeItem.description),
                color = homeItem.textColor,
                style = MaterialTheme.typography.descriptionStyle,
            )
        }
        // Declared after the column, so it draws on top of the card's upper edge.
        ResourceImage(
            drawableRes = homeItem.image,
            contentDescription = null,
            modifier = Modifier
                .size(imageSize)
                .align(Alignment.TopCenter),
        )
    }
}

/**
 * Wires the screen's state to its sheet and navigation. The six tile flows start at null, and a
 * click treats a null tile as available, so until config arrives a tap navigates straight to the
 * feature.
 */
@Composable
fun HomeScreen(
    navigator: NavHostController,
    viewModel: HomeViewModel,
    configViewModel: ConfigViewModel,
    permissionViewModel: NotificationPermissionViewModel,
) {
    val eventHandler = LocalEventHandler.current
    val coroutineScope = rememberCoroutineScope()
    // The same SnackbarHostState goes to the scaffold, the notifications handler and the sheet
    // content, so their snackbars all appear in this scaffold's host.
    val snackbarHostState = remember { SnackbarHostState() }
    val scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState)
    val context = LocalContext.current
    val updateHelper = rememberUpdateHelper()
    val updateInfo = viewModel.updateInfo.collectAsStateWithLifecycle()
    val downloadState = viewModel.downloadState.collectAsStateWithLifecycle(initialValue = DownloadState.Idle)
    val profileState = viewModel.profileState.collectAsStateWithLifecycle()
    // The system's settings can switch the notifications while the app is away: read again on each resume.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.readNotifications(context) }
    // The badge shows only when the profile has loaded successfully with a true value; a loading
    // or failed result hides it. Keyed on profileState, so each new result rebuilds it and
    // replaces the false written by the drawer's notifications click.
    val isBadgeVisible = remember(profileState.value) {
        val value = profileState.value
        mutableStateOf(value is LoadResult.Success && value.value)
    }
    val updateDismissed = viewModel.updateDismissed.collectAsStateWithLifecycle()
    val sheetState = rememberAppSheetState(
        confirmValueChange = { viewModel.onSheetValueChange(it) },
    )
    // The stored session, which the drawer's account row ends (the logout sheet) while logged in.
    val session: LoginViewModel = hiltViewModel()
    // Built once per session view model: its repository plus an exception mapper for the current
    // context, passed to the sheet content for the logout flow.
    val logoutArgs = remember(session) { LogoutSheetArgs(session.repository, UiExceptionMapper(context)) }

    val quanomexTile = configViewModel.quanomexTile.collectAsStateWithLifecycle(initialValue = null)
    val talravioTile = configViewModel.talravioTile.collectAsStateWithLifecycle(initialValue = null)
    val cyraroTile = configViewModel.cyraroTile.collectAsStateWithLifecycle(initialValue = null)
    val melririxTile = configViewModel.melririxTile.collectAsStateWithLifecycle(initialValue = null)
    val meltevexTile = configViewModel.meltevexTile.collectAsStateWithLifecycle(initialValue = null)
    val paletteTile = configViewModel.paletteTile.collectAsStateWithLifecycle(initialValue = null)

    val bannerClicked = viewModel.bannerClicked.collectAsStateWithLifecycle()
    val shouldShowItems = viewModel.shouldShowItems.collectAsStateWithLifecycle()
    val items = viewModel.items.collectAsStateWithLifecycle()
    val permissionState = permissionViewModel.state.collectAsStateWithLifecycle()
    val newFeatures = viewModel.newFeatures.collectAsStateWithLifecycle()

    // An unavailable tile opens the bottom sheet instead of its screen
    val onHomeItemClick: (HomeItemType) -> Unit = remember {
        { homeItemType: HomeItemType ->
            when (homeItemType) {
                // Example: a quanomex tile with available = false is stored in unavailableTile,
                // the state becomes UnavailableTile and the sheet opens. A null or available tile
                // logs open_quanomex and navigates to QuanomexRoutes.Main. The other five branches
                // repeat this with their own tile, event name and route.
                HomeItemType.QUANOMEX -> {
                    val tile = quanomexTile.value
                    if (tile != null && !tile.available) {
                        // The tile is stored before the state change and show(), so the
                        // UnavailableTile content has it when the sheet appears.
                        viewModel.unavailableTile.value = quanomexTile.value
                        viewModel.setUiState(UiState.UnavailableTile)
                        sheetState.show()
                    } else {
                        eventHandler.specialEvent(AppEvent("open_quanomex"))
                        navigator.navigate(QuanomexRoutes.Main.route)
                    }
                }

                HomeItemType.TALRAVIO -> {
                    val tile = talravioTile.value
                    if (tile != null && !tile.available) {
                        viewModel.unavailableTile.value = talravioTile.value
                        viewModel.setUiState(UiState.UnavailableTile)
                        sheetState.show()
                    } else {
                        eventHandler.specialEvent(AppEvent("talravio_open"))
                        navigator.navigate(TalravioRoutes.Main.route)
                    }
                }

                HomeItemType.CYRARO -> {
                    val tile = cyraroTile.value
                    if (tile != null && !tile.available) {
                        viewModel.unavailableTile.value = cyraroTile.value
                        viewModel.setUiState(UiState.UnavailableTile)
                        sheetState.show()
                    } else {
                        eventHandler.specialEvent(AppEvent("cyraro_open"))
                        navigator.navigate(CyraroRoutes.Main.route)
                    }
                }

                HomeItemType.MELRIRIX -> {
                    val tile = melririxTile.value
                    if (tile != null && !tile.available) {
                        viewModel.unavailableTile.value = melririxTile.value
                        viewModel.setUiState(UiState.UnavailableTile)
                        sheetState.show()
                    } else {
                        eventHandler.specialEvent(AppEvent("melririx_open"))
                        navigator.navigate(MelririxRoutes.Main.route)
                    }
                }

                HomeItemType.MELTEVEX -> {
                    val tile = meltevexTile.value
                    if (tile != null && !tile.available) {
                        viewModel.unavailableTile.value = meltevexTile.value
                        viewModel.setUiState(UiState.UnavailableTile)
                        sheetState.show()
                    } else {
                        eventHandler.specialEvent(AppEvent("meltevex_open"))
                        // Meltevex is opened with a null argument.
                        navigator.navigate(MeltevexRoutes.Main.createRoute(null))
                    }
                }

                HomeItemType.PALETTE -> {
                    val tile = paletteTile.value
                    if (tile != null && !tile.available) {
                        viewModel.unavailableTile.value = paletteTile.value
                        viewModel.setUiState(UiState.UnavailableTile)
                        sheetState.show()
                    } else {
                        eventHandler.specialEvent(AppEvent("open_palette"))
                        navigator.navigate("palette/home?highlightType={highlightType}")
                    }
                }
            }
        }
    }

    // Runs on every permission state change. Only a Loaded state whose value is null or blank
    // sends the user to login with argument false. launchSingleTop keeps a repeated emission from
    // stacking a second login screen on top.
    LaunchedEffect(permissionState.value) {
        val state = permissionState.value
        if (state is NotificationPermissionViewModel.State.Loaded) {
            val loadedValue = state.value
            if (loadedValue == null || loadedValue.isBlank()) {
                navigator.navigate(LoginRoutes.Login.createRoute(false)) {
                    launchSingleTop = true
                }
            }
        }
    }

    // When this flag is true, the quanomex tile opens in the unavailable-tile sheet without
    // checking available. The stored tile may still be null if config has not arrived. The sheet
    // work runs in the screen's coroutineScope rather than the effect's own, so cancelling this
    // effect when its key changes does not cancel it. Setting featureAEnabled to false consumes
    // the request.
    LaunchedEffect(configViewModel.featureAEnabledFlow.value) {
        if (configViewModel.featureAEnabledFlow.value) {
            coroutineScope.launch {
                viewModel.unavailableTile.value = quanomexTile.value
                viewModel.setUiState(UiState.UnavailableTile)
                sheetState.show()
            }
            configViewModel.featureAEnabled.value = false
        }
    }

    // Same one-shot pattern as the featureA effect. Flags B to F map to talravio, cyraro,
    // melririx, meltevex and palette, in that order.
    LaunchedEffect(configViewModel.featureBEnabledFlow.value) {
        if (configViewModel.featureBEnabledFlow.value) {
            coroutineScope.launch {
                viewModel.unavailableTile.value = talravioTile.value
                viewModel.setUiState(UiState.UnavailableTile)
                sheetState.show()
            }
            configViewModel.featureBEnabled.value = false
        }
    }

    // The cyraro request, handled like the ones above.
    LaunchedEffect(configViewModel.featureCEnabledFlow.value) {
        if (configViewModel.featureCEnabledFlow.value) {
            coroutineScope.launch {
                viewModel.unavailableTile.value = cyraroTile.value
                viewModel.setUiState(UiState.UnavailableTile)
                sheetState.show()
            }
            configViewModel.featureCEnabled.value = false
        }
    }

    LaunchedEffect(configViewModel.featureDEnabledFlow.value) {
        if (configViewModel.featureDEnabledFlow.value) {
            coroutineScope.launch {
                viewModel.unavailableTile.value = melririxTile.value
                viewModel.setUiState(UiState.UnavailableTile)
                sheetState.show()
            }
            configViewModel.featureDEnabled.value = false
        }
    }

    LaunchedEffect(configViewModel.featureEEnabledFlow.value) {
        if (configViewModel.featureEEnabledFlow.value) {
            coroutineScope.launch {
                viewModel.unavailableTile.value = meltevexTile.value
                viewModel.setUiState(UiState.UnavailableTile)
                sheetState.show()
            }
            configViewModel.featureEEnabled.value = false
        }
    }

    LaunchedEffect(configViewModel.featureFEnabledFlow.value) {
        if (configViewModel.featureFEnabledFlow.value) {
            coroutineScope.launch {
                viewModel.unavailableTile.value = paletteTile.value
                viewModel.setUiState(UiState.UnavailableTile)
                sheetState.show()
            }
            configViewModel.featureFEnabled.value = false
        }
    }

    // Back closes the drawer only while it is open. When the drawer is closed this handler is
    // disabled, and back goes to other handlers.
    BackHandler(enabled = scaffoldState.drawerState.currentValue == DrawerValue.Open) {
        coroutineScope.launch {
            scaffoldState.drawerState.close()
        }
    }

    // Keyed on Unit, so the collector starts once and runs while the screen is composed.
    // EnoughTimePassed switches the sheet to Done and shows it.
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            when (event) {
                HomeEvent.EnoughTimePassed -> {
                    viewModel.setUiState(UiState.Done)
                    sheetState.show()
                }
            }
        }
    }

    // Restarts when updateDismissed changes. It opens the Drawer sheet state only when the view
    // model's isUpdateDismissed and the collected flag are both true.
    LaunchedEffect(updateDismissed.value) {
        if (viewModel.isUpdateDismissed && updateDismissed.value) {
            viewModel.setUiState(UiState.Drawer)
            sheetState.show()
        }
    }

    // Opens the Search sheet when the view model asks for it and items exist. Clearing
    // _shouldShowItems afterwards makes it one-shot, so a later change to items alone does not
    // reopen it. With items empty the flag stays set, and the sheet opens once items arrive.
    LaunchedEffect(shouldShowItems.value, items.value) {
        if (shouldShowItems.value && items.value.isNotEmpty()) {
            viewModel.setUiState(UiState.Search)
            sheetState.show()
            viewModel._shouldShowItems.value = false
        }
    }

    // The banner sheet opens each time bannerClicked becomes true. Going back to false does
    // nothing.
    // A newer version than this one opens the update sheet, unless it was put off.
    LaunchedEffect(updateInfo.value) {
        // Runs once per new updateInfo value. A null value leaves the sheet untouched, so only a
        // non-null, undismissed update switches the state to Update.
        if (updateInfo.value != null && !viewModel.isUpdateDismissed) {
            viewModel.setUiState(UiState.Update)
            sheetState.show()
        }
    }

    // The key is the value itself, so a second click while the flag is still true does not restart
    // this effect. The flag must go back to false before the banner sheet can open again.
    LaunchedEffect(bannerClicked.value) {
        if (bannerClicked.value) {
            viewModel.setUiState(UiState.Banner)
            sheetState.show()
        }
    }

    // Drawer gestures are enabled only while the drawer is open, so it can be swiped shut but not
    // swiped open; the top-bar button is the only way in. The transparent scrim leaves the content
    // behind an open drawer undimmed.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            OpenDrawerButton(
                openDrawer = {
                    coroutineScope.launch {
                        scaffoldState.drawerState.open()
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(hostState = it) },
        drawerContent = {
            HomeDrawer(
                appVersion = viewModel.appVersion.value,
                onProfileClick = {
                    coroutineScope.launch {
                        // close() suspends until the drawer has closed, so the check after it runs
                        // only then. With no stored token it navigates to the profile route. With
                        // a token it opens the Logout sheet, whose content uses logoutArgs.
                        scaffoldState.drawerState.close()
                        if (session.repository.getUserToken() == null) {
                            navigator.navigate(HomeDrawerRoutes.Profile.route)
                        } else {
                            viewModel.setUiState(UiState.Logout)
                            sheetState.show()
                        }
                    }
                },
                onCheckUpdateClick = {
                    coroutineScope.launch {
                        // Here the drawer closes in its own coroutine while the update check
                        // starts at once, without waiting for the close to finish.
                        scaffoldState.drawerState.close()
                    }
                    updateHelper.checkForUpdate(context, eventHandler)
                },
                onNotificationsClick = {
                    isBadgeVisible.value = false
                    coroutineScope.launch {
                        // The badge, cleared just above, stays hidden until profileState emits
                        // again and the remember above rebuilds it. The drawer closes in parallel
                        // with the view model's handling, which receives the snackbar host, the
                        // sheet state and the current profile result.
                        scaffoldState.drawerState.close()
                    }
                    viewModel.onNotificationsClick(
                        context = context,
                        eventHandler = eventHandler,
                        snackbarHostState = snackbarHostState,
                        sheetState = sheetState,
                        profileState = profileState.value,
                    )
                },
                onAboutUsClick = {
                    coroutineScope.launch {
                        // Navigation waits for the drawer to finish closing, because both steps
                        // run in the same coroutine.
                        scaffoldState.drawerState.close()
                        navigator.navigate(HomeDrawerRoutes.AboutUs.route)
                    }
                },
                onChangelogClick = {
                    coroutineScope.launch {
                        // The changelog entry reuses the Search sheet state, the same one the
                        // shouldShowItems effect opens. The sheet is shown without waiting for the
                        // drawer close.
                        scaffoldState.drawerState.close()
                    }
                    viewModel.setUiState(UiState.Search)
                    sheetState.show()
                },
                onSettingsClick = {
                    coroutineScope.launch {
                        scaffoldState.drawerState.close()
                        // Like About us, navigation happens only after the drawer has closed.
                        navigator.navigate(HomeDrawerRoutes.Settings.route)
                    }
                },
            )
        },
        drawerGesturesEnabled = scaffoldState.drawerState.currentValue == DrawerValue.Open,
        drawerShape = RoundedCornerShape(0.dp),
        drawerElevation = 0.dp,
        drawerBackgroundColor = DrawerBackgroundColor,
        drawerScrimColor = Color.Transparent,
    ) { innerPadding ->
        val homeItems = remember {
            // Fixed tile order. The grid fills rows of two, so Quanomex and Cyraro share the first
            // row, Talravio and Melririx the second, and Meltevex and Palette the third.
            listOf(
                HomeItem.Quanomex,
                HomeItem.Cyraro,
                HomeItem.Talravio,
                HomeItem.Melririx,
                HomeItem.Meltevex,
                HomeItem.Palette,
            )
        }
        val comingSoonItems = remember { HomeItem.comingSoonItems }
        Column(
            modifier = Modifier
                .fillMaxSize(1f)
                .padding(innerPadding)
        ) {
            // The grid is the column's only weighted child, so it takes all the height the column
            // has left.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.weight(0.6f),
                contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Tiles come first, and the coming-soon cards continue in the same grid. With six
                // tiles, the first coming-soon card starts the fourth row.
                items(homeItems) { homeItem ->
                    HomeItemCard(
                        homeItem = homeItem,
                        onClick = onHomeItemClick,
                    )
                }
                // No click handler is passed to coming-soon cards; they receive the current
                // newFeatures value and the context.
                items(comingSoonItems) { comingSoonItem ->
                    ComingSoonCard(
                        comingSoonItem = comingSoonItem,
                        newFeatures = newFeatures.value,
                        context = context,
                    )
                }
            }
        }
    }

    // The sheet is composed only while it is visible, so its content leaves composition once it is
    // hidden.
    if (sheetState.isVisible) {
        // Updated on every recomposition, so onDismissRequest reports the state showing at the
        // moment of dismissal, not the one captured when the lambda was built.
        val uiState = rememberUpdatedState(viewModel.uiState.value)
        // Dismissal is blocked for Idle and for a forced update. For example, Update with
        // versionEntity.isForce = true cannot be dismissed, while isForce false or a null entity
        // can. Only Idle hides the drag handle.
        AppBottomSheet(
            sheetState = sheetState,
            isDismissible = uiState.value != UiState.Idle && !(uiState.value == UiState.Update && updateInfo.value?.versionEntity?.isForce == true),
            showDragHandle = uiState.value != UiState.Idle,
            properties = AppSheetDefaults.properties(),
            onDismissRequest = {
                sheetState.hide()
                permissionViewModel.onSheetDismissed(context, uiState.value)
            },
        ) {
            // Keyed on the live UiState, so a state change while the sheet is open fades between
            // contents. The content gets the crossfade's currentUiState, not uiState above.
            Crossfade(targetState = viewModel.uiState.value) { currentUiState ->
                HomeBottomSheetContent(
                    uiState = currentUiState,
                    viewModel = viewModel,
                    sheetState = sheetState,
                    snackbarHostState = snackbarHostState,
                    coroutineScope = coroutineScope,
                    context = context,
                    permissionViewModel = permissionViewModel,
                    updateDismissed = updateDismissed.value,
                    downloadState = downloadState.value,
                    updateInfo = updateInfo.value,
                    eventHandler = eventHandler,
                    items = items.value,
                    logoutArgs = logoutArgs,
                    onLoggedOut = {
                        // Back from the login doesn't return to the ended session's screens.
                        navigator.navigate(LoginRoutes.Login.createRoute(false)) { popUpTo(0) { inclusive = true } }
                    },
                )
            }
        }
    }
}

/**
 * Entry point for the home route. HomeViewModel and NotificationPermissionViewModel come from the
 * current ViewModelStoreOwner, while ConfigViewModel comes from the activity.
 */
@Composable
fun HomeScreenRoute(navigator: NavHostController) {
    // The hosting context must be a ComponentActivity; any other context makes this cast throw.
    val activity = LocalContext.current as ComponentActivity
    val eventHandler = LocalEventHandler.current
    // Keyed on Unit, so one screen view is sent each time the route enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        eventHandler.screenViewEvent(ScreenViewEvent("Home", "HomeScreen"))
    }
    val viewModel: HomeViewModel = hiltViewModel()
    // Shared with the activity so that its flags survive navigation
    val configViewModel: ConfigViewModel = hiltViewModel(activity)
    val permissionViewModel: NotificationPermissionViewModel = hiltViewModel()
    HomeScreen(
        navigator = navigator,
        viewModel = viewModel,
        configViewModel = configViewModel,
        permissionViewModel = permissionViewModel,
    )
}
