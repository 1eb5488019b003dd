/*
 * Builds the search screen in Compose and connects it to SearchViewModel and navigation.
 * SearchScreenRoute gets the view model and the nav controller and logs a screen view.
 * SearchScreen then turns the view model's query, results and loading StateFlows into plain values
 * and passes them, with callbacks, through SearchScaffold into SearchContent. Text edits and the
 * clear button both go back through onQueryChanged, with clear sending an empty string. A result
 * tap sends an id and a title up to the route, which navigates to the detail screen.
 */
package app.search

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ai.ralrevia.app.R
import app.actions.SearchItem
import app.analytics.LocalEventHandler
import app.request.params.LabeledParamSpec
import androidx.navigation.NavHostController
import app.archive.screen.Screen
import app.theme.AppColors
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

// --- Composable: Search Content ---
@Composable
fun SearchContent(
    searchTerm: String,
    results: List<SearchItem>,
    onBack: () -> Unit,
    onQueryChanged: (String) -> Unit,
    onClear: () -> Unit,
    showLoading: Boolean,
    onResultSelected: (String, String) -> Unit,
    modifier: Modifier
) {

    // The looping progress runs only while the spinner shows: left running while hidden, it asks
    // for a frame after every frame and the main thread never idles.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading))
    val progress by animateLottieCompositionAsState(
        composition,
        isPlaying = showLoading && searchTerm.isNotBlank(),
        iterations = LottieConstants.IterateForever
    )

    // The incoming modifier carries the scaffold's inner padding, so the toolbar and the body sit
    // inside the scaffold insets.
    Column(modifier = modifier.fillMaxSize()) {
        SearchToolbar(
            searchTerm = searchTerm,
            onBack = onBack,
            onQueryChanged = onQueryChanged,
            onClear = onClear
        )
        // The grid and the spinner are siblings in a centred Box. The view model empties the
        // results whenever the query changes, so while a search is loading the grid is normally
        // absent and the spinner sits alone in the centre.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // With an empty list no grid is composed and nothing takes its place, so a search with
            // no matches leaves the area blank.
            if (results.isNotEmpty()) {
                // Adaptive columns fit as many cells of at least 128dp as the width allows. For
                // example, 360dp minus 32dp of horizontal padding leaves 328dp, and (328 + 16) /
                // (128 + 16) rounds down to 2 columns.
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(128.dp),
                    modifier = modifier.padding(vertical = 20.dp).fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // The selection callback is passed through unchanged, so the (id, title) pair
                    // the item reports goes straight up to the route.
                    items(results) { result ->
                        SearchResultItem(item = result, onClick = onResultSelected)
                    }
                }
            }
            // The spinner's condition matches the isPlaying condition above, so the animation is
            // only shown while it is also running.
            if (showLoading) {
                if (!searchTerm.isBlank()) {
                    LottieAnimation(composition, progress, modifier = Modifier.size(100.dp))
                }
            }
        }
    }
}

/**
 * The parameter called repository receives the view model. Each collectAsState subscribes to one
 * StateFlow, and every new emission recomposes this screen with the new value.
 */
@Composable
fun SearchScreen(
    repository: SearchViewModel,
    onBack: () -> Unit,
    onResultSelected: (String, String) -> Unit
) {
    val searchTerm by repository.query.collectAsState()
    val results by repository.results.collectAsState()
    val loading by repository.loading.collectAsState()
    // The scaffold state is remembered so the same instance survives recomposition.
    val scaffoldState = rememberScaffoldState()
    SearchScaffold(
        scaffoldState = scaffoldState,
        searchTerm = searchTerm,
        results = results,
        showLoading = loading,
        onBack = { onBack() },
        onQueryChanged = repository::onQueryChanged,
        onResultSelected = { id, title -> onResultSelected(id, title) }
    )
}

@Composable
fun SearchScreenRoute(
    state: NavHostController
) {
    val eventHandler = LocalEventHandler.current
    // Keyed on Unit, the log runs once each time the route enters composition. Recomposition does
    // not log it again, but leaving the screen and coming back does.
    LaunchedEffect(Unit) {
        eventHandler.logScreenView("Quanomex Search", "SearchScreen")
    }

    // hiltViewModel ties the view model to the current ViewModelStoreOwner. The query and results
    // therefore survive recomposition and configuration changes for as long as that owner lives.
    val viewModel = hiltViewModel<SearchViewModel>()
    SearchScreen(
        repository = viewModel,
        onBack = { state.popBackStack() },
        onResultSelected = { id, title -> state.navigate(Screen.QuanomexArchiveDetailScreen.createRoute(id, title)) }
    )
}

/**
 * Top toolbar for search screen
 */
@Composable
fun SearchToolbar(
    searchTerm: String,
    onBack: () -> Unit,
    onQueryChanged: (String) -> Unit,
    onClear: () -> Unit
) {
    // The flag is saveable, so it starts true only on the first composition and stays false after
    // the state is restored.
    val searchFocus = rememberSaveable { mutableStateOf(true) }
    val focusRequester = remember { FocusRequester() }

    // Focus the field once; the flag is saved so this is not repeated after recreation
    LaunchedEffect(searchFocus.value) {
        if (searchFocus.value) {
            // Clearing the flag changes the effect's key, which restarts the effect. The restarted
            // effect does nothing because the check above is now false, so focus is requested only
            // once.
            searchFocus.value = false
            focusRequester.requestFocus()
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onBack) {
            Icon(Icons.Filled.ArrowBack, contentDescription = null)
        }

        // The field is controlled: what it shows is searchTerm. A keystroke appears only after
        // onQueryChanged updates the view model and the new query flows back down.
        TextField(
            value = searchTerm,
            onValueChange = onQueryChanged,
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester)
                .border(1.dp, MaterialTheme.colors.primary, RoundedCornerShape(10.dp)),
            textStyle = MaterialTheme.typography.body2,
            placeholder = { Text(stringResource(R.string.search)) },
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
            trailingIcon = {
                IconButton(
                    onClick = onClear
                ) {
                    // The clear button is always shown. Pressing it while the field is already
                    // empty sends "" again, and MutableStateFlow drops a value equal to its
                    // current one, so no new search cycle starts.
                    Icon(Icons.Filled.Clear, contentDescription = null)
                }
            },
            singleLine = true,
            maxLines = 1,
            colors = TextFieldDefaults.textFieldColors(
                textColor = AppColors.TextColor,
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                leadingIconColor = AppColors.iconColor,
                trailingIconColor = AppColors.iconColor,
                placeholderColor = AppColors.hint
            )
        )
    }
}

/**
 * Supplies the Scaffold around SearchContent and builds onClear as a call to onQueryChanged with
 * "".
 */
@Composable
fun SearchScaffold(
    scaffoldState: ScaffoldState,
    searchTerm: String,
    results: List<SearchItem>,
    showLoading: Boolean,
    onBack: () -> Unit,
    onQueryChanged: (String) -> Unit,
    onResultSelected: (String, String) -> Unit
) {
    // The modifier background is drawn behind the Scaffold, and the Scaffold's own
    // backgroundColor, taken from the theme, paints on top of it.
    val theme = MaterialTheme.colors.background

    Scaffold(
        modifier = Modifier.background(AppColors.backgroundColor),
        scaffoldState = scaffoldState,
        snackbarHost = { SnackbarHost(it) },
        backgroundColor = theme
    ) { innerPadding ->
        SearchContent(
            searchTerm = searchTerm,
            results = results,
            onBack = onBack,
            onQueryChanged = onQueryChanged,
            onClear = { onQueryChanged("") },
            showLoading = showLoading,
            onResultSelected = onResultSelected,
            modifier = Modifier.padding(innerPadding)
        )
    }
}
