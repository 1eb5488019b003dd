/*
 * Builds the palette stylization result screen. ResultScreen gets the navigator and a Hilt view
 * model, then passes the image, output list and navigation callbacks to ResultContent.
 * ResultContent owns the snackbar, scaffold, sheet and selection state and shows a top bar and a
 * body. While the sheet state is visible it also shows a modal sheet that shares the same
 * selection and view model. Saving goes through saveResultImage, and save events from the view
 * model's shared flow come back as snackbars. ResultBottomBar is a separate toolbar row that maps
 * its buttons to caller actions.
 */
package result

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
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
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import effect.PaletteStylizationPresentationEffect
import effect.rememberResultSheetState
import io.sentry.config.b_2
import kotlinx.coroutines.CoroutineScope
import model.ResultSheetState
import navigation.LocalNavigator
import navigation.Navigator
import presentation.rememberPresentationEffect
import sheet.ModalSheet
import sheet.ModalSheetState
import sheet.modalSheetProperties

@Composable
fun ResultScreen(
    outputImage: String,
    outputList: List<String>
) {
    val navigator: Navigator = LocalNavigator.current

    // hiltViewModel scopes the instance to the current ViewModelStoreOwner, so it survives
    // recomposition and configuration changes, and the top bar and sheet below receive this same
    // instance.
    val viewModel: PaletteStylizationResultViewModel = hiltViewModel()

    // Keyed on outputImage, so the state is rebuilt with the new value whenever the argument
    // changes, and ResultContent receives its current value.
    val selectedImage: MutableState<String> = remember(outputImage) {
        mutableStateOf(outputImage)
    }

    ResultContent(
        outputImage = selectedImage.value,
        outputList = outputList,
        viewModel = viewModel,
        onEdit = {
            navigator.navigateToPaletteEdit(outputImage, outputList)
        },
        navigateUp = { navigator.navigateUp() }
    )
}

@Composable
fun ResultContent(
    outputImage: String,
    outputList: List<String>,
    viewModel: PaletteStylizationResultViewModel,
    onEdit: () -> Unit,
    navigateUp: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context: Context = LocalContext.current

    // This one host goes both to the scaffold and to saveResultImage, so snackbars from either
    // path appear in the scaffold's snackbar area.
    val snackbarHostState: SnackbarHostState = remember {
        SnackbarHostState()
    }

    val scaffoldState: ScaffoldState = rememberScaffoldState(
        snackbarHostState = snackbarHostState
    )

    val sheetState: ResultSheetState = rememberResultSheetState()
    val coroutineScope: CoroutineScope = rememberCoroutineScope()

    val sheetHost: ModalSheetState = b_2.l()

    // Stored through ResultSelection.Saver, so the selection survives configuration changes, and
    // one state object is shared by the top bar and the sheet.
    val selectedIndex: MutableState<ResultSelection> = rememberSaveable(
        stateSaver = ResultSelection.Saver
    ) {
        mutableStateOf(ResultSelection())
    }

    // Not remembered, so it is rebuilt on each recomposition and always captures the current
    // outputImage.
    val onSave: () -> Unit = {
        saveResultImage(viewModel, outputImage, snackbarHostState, coroutineScope, context)
    }

    val effect: PaletteStylizationPresentationEffect = rememberPresentationEffect {
        onSave()
    }

    // Remembered without keys, so it keeps calling the navigateUp from the first composition even
    // if a later composition passes a different lambda.
    val onSecondaryColorPaletteEnhancementAction: () -> Unit = remember {
        {
            navigateUp()
        }
    }

    // Shows the view model's save events as snackbars
    LaunchedEffect(Unit) {
        // The flow has no replay, so events emitted before this collector starts, or after the
        // screen leaves composition, are not delivered. showSnackbar suspends until the snackbar
        // is dismissed, so emitters wait and events are shown one at a time.
        viewModel.saveRequestFlow.collect { event ->
            snackbarHostState.showSnackbar(event.message)
        }
    }

    // Its key is fixed after the first composition, so BackHandler keeps one stable callback, and
    // system back takes the same path as the top bar's back action.
    val onNavigateUp: () -> Unit = remember(onSecondaryColorPaletteEnhancementAction) {
        {
            onSecondaryColorPaletteEnhancementAction()
        }
    }

    BackHandler(
        onBack = onNavigateUp
    )

    Scaffold(
        modifier = modifier
            .fillMaxSize(
                fraction = 1f
            ),
        scaffoldState = scaffoldState,
        topBar = {
            PaletteStylizationResultTopBar(
                stylizationResultPresentationEffect = effect,
                onNavigateUp = onSecondaryColorPaletteEnhancementAction,
                onSave = onSave,
                navigateToAir = onEdit,
                viewModel = viewModel,
                processedOutput = outputList,
                bottomSheetHostState = sheetHost,
                selectedIndex = selectedIndex,
                sheetState = sheetState,
                outputImage = outputImage
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = scaffoldState.snackbarHostState)
        },
        content = {
            PaletteStylizationResultBody(
                contentPadding = it,
                outputImage = outputImage
            )
        }
    )

    // The sheet is composed only while sheetHost reports it is visible. Unlike the top bar, its
    // content receives navigateUp directly rather than the remembered wrapper.
    if (sheetHost.isVisible) {
        ModalSheet(
            sheetState = sheetHost,
            isCancelable = true,
            isDraggable = true,
            properties = modalSheetProperties(3, false),
            content = {
                PaletteStylizationResultSheetDisplayHost(
                    selectedIndex = selectedIndex,
                    bottomSheetHostState = sheetHost,
                    context = context,
                    onNavigateUp = navigateUp,
                    onEdit = onEdit,
                    viewModel = viewModel
                )
            }
        )
    }
}

/**
 * Toolbar row with a back button, the title and three action buttons.
 */
@Composable
internal fun ResultBottomBar(
    item: () -> Unit,
    navigateUp: () -> Unit,
    sheetType: () -> Unit,
    onShare: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Buttons act by position, not by parameter name: Share calls onShare, the overflow icon calls
    // sheetType and the Edit icon calls item.
    Row(
        modifier = modifier
            .fillMaxWidth(
                fraction = 1f
            )
            .background(
                color = MaterialTheme.colors.primary,
                shape = RectangleShape
            )
            .padding(
                all = 8.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = { navigateUp() }
        ) {
            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
        }

        Spacer(
            modifier = Modifier.width(8.dp)
        )

        Text(
            text = stringResource(id = 2131689903),
            color = Color.White,
            style = MaterialTheme.typography.subtitle2
        )

        // The weighted spacer takes all leftover width, which pushes the three action buttons to
        // the end of the row.
        Spacer(
            modifier = Modifier.weight(1f)
        )

        IconButton(
            onClick = { onShare() }
        ) {
            Icon(imageVector = Icons.Default.Share, contentDescription = null)
        }

        IconButton(
            onClick = { sheetType() }
        ) {
            Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
        }

        IconButton(
            onClick = { item() }
        ) {
            Icon(imageVector = Icons.Default.Edit, contentDescription = null)
        }
    }
}
