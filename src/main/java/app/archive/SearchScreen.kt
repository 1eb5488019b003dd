/*
 * Builds the archive search screen: a toolbar with a text field on top and, below it, a list of
 * matching file summaries with a looping loading animation over it. SearchScreen logs a screen
 * view, obtains the view model through Hilt and connects navigation callbacks. SearchContent reads
 * the query, results and loading flag from the view model and passes them down as plain values.
 * SearchScaffold and the composables below it hold no search state themselves; every edit or clear
 * goes back through the view model's onQuery, which changes the query shown in the field.
 */
package app.archive

import ai.ralrevia.app.R
import app.analytics.LocalEventHandler as LocalAnalyticsLogger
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import events.ScreenViewEvent
import androidx.navigation.NavHostController
import app.theme.AppColors
import theme.PlaceholderColor

@Composable
fun SearchScreen(nav: NavHostController) {
    // Analytics
    val analyticsLogger = LocalAnalyticsLogger.current
    // Keyed on Unit, so the screen view is logged once when SearchScreen enters composition, not
    // on each recomposition, and again only if the screen leaves composition and returns.
    LaunchedEffect(Unit) {
        analyticsLogger.logScreenView(ScreenViewEvent(
            screenName = "Talravio Search",
            screenClass = "TalravioSearchScreen"
        ))
    }

    // Hilt supplies the view model, so query and results are kept across recompositions and
    // configuration changes instead of being rebuilt here.
    val viewModel: TalravioSearchViewModel = hiltViewModel()
    
    // Back and result clicks go through the navigation controller, so SearchContent stays
    // independent of navigation and can be driven with any callbacks.
    SearchContent(
        viewModel = viewModel,
        onBack = { nav.back() },
        onOpenResult = { id -> 
            nav.openViewer(id) 
        }
    )
}

@Composable
fun SearchContent(
    viewModel: TalravioSearchViewModel,
    onBack: () -> Unit,
    onOpenResult: (Int) -> Unit
) {
    // Collect state from ViewModel
    val query = viewModel.query.collectAsStateWithLifecycle().value
    // Each flow is collected only while the lifecycle is at least STARTED, and the values
    // recompose this function whenever they change.
    val results = viewModel.results.collectAsStateWithLifecycle().value
    val loading = viewModel.loading.collectAsStateWithLifecycle().value
    
    // The snackbar host state is remembered so that the same host survives recomposition; nothing
    // in this function posts a snackbar to it.
    val scaffoldState = rememberScaffoldState(snackbarHostState = remember { SnackbarHostState() })
    
    // Clearing sends an empty string through the same onQuery path as typing, so the view model
    // handles a clear exactly like a query edited down to nothing.
    SearchScaffold(
        state = scaffoldState,
        query = query,
        loading = loading,
        results = results,
        onClear = { viewModel.onQuery("") },
        onBack = onBack,
        onResultClick = { onOpenResult(it) },
        onQueryChange = { viewModel.onQuery(it) }
    )
}

@Composable
fun SearchScaffold(
    state: ScaffoldState,
    query: String,
    loading: Boolean,
    results: List<ProcessedFileSummary>,
    onClear: () -> Unit,
    onBack: () -> Unit,
    onResultClick: (Int) -> Unit,
    onQueryChange: (String) -> Unit
) {
    Scaffold(
        modifier = Modifier.background(AppColors.backgroundColor),
        scaffoldState = state,
        snackbarHost = { SnackbarHost(it) },
        backgroundColor = MaterialTheme.colors.background
    ) { innerPadding ->
        Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            SearchToolbar(
                query = query,
                onBack = onBack,
                onQueryChange = { onQueryChange(it) },
                onClear = onClear
            )
            // The scaffold's inner padding is applied only to the results area, not to the
            // toolbar. The loading value is passed as showResults and controls only the animation;
            // the list appears whenever it has items.
            showResults(
                showResults = loading,
                list = results,
                onItemClick = { onResultClick(it) },
                modifier = Modifier.padding(innerPadding)
            )
        }
    }
}

@Composable
fun SearchToolbar(
    query: String,
    onBack: () -> Unit,
    onQueryChange: (String) -> Unit,
    onClear: () -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    // rememberSaveable keeps this flag through activity recreation, so once it is false the field
    // is not refocused after, for example, a rotation.
    val requestFocus = rememberSaveable { mutableStateOf(true) }

    // Focus the search field only once, not again after recreation
    LaunchedEffect(requestFocus.value) {
        if (requestFocus.value) {
            // The flag is cleared before focus is requested. Changing the key restarts this
            // effect, but that second run finds false and does nothing.
            requestFocus.value = false
            focusRequester.requestFocus()
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = { onBack() }) {
            Icon(Icons.Default.ArrowBack, contentDescription = null)
        }
        TextField(
            value = query,
            onValueChange = { onQueryChange(it) },
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester)
                .border(1.dp, MaterialTheme.colors.primary, RoundedCornerShape(10)),
            textStyle = MaterialTheme.typography.body2,
            placeholder = { Text("Search by keyword…") },
            leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
            trailingIcon = {
                IconButton(onClick = { onClear() }) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                textColor = AppColors.TextColor,
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                leadingIconColor = AppColors.iconColor,
                trailingIconColor = AppColors.iconColor,
                placeholderColor = PlaceholderColor
            )
        )
    }
}

@Composable
fun showResults(
    showResults: Boolean,
    list: List<ProcessedFileSummary>,
    onItemClick: (Int) -> Unit,
    modifier: Modifier
) {
    // The composition loads asynchronously and is null until ready. The progress animates forever
    // whenever this composable is shown, even while showResults is false.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading))
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )
    val modifierFullScreen = Modifier.fillMaxSize()
    // Body
    Box(modifierFullScreen, contentAlignment = Alignment.Center) {
        // An empty list draws nothing here and shows no empty-state message; with loading false
        // the area stays blank.
        if (list.isNotEmpty()) {
            LazyColumn(
                modifier = modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Items are keyed by their position in the list, and each one passes the click
                // callback with an Int to ProcessedFileRow.
                items(list) { item ->
                    ProcessedFileRow(item, onItemClick)
                }
            }
        }
        
        // The animation is drawn after the list, so while loading it sits centred on top of any
        // results already shown, at 100 dp square.
        if (showResults) {
            LottieAnimation(
                composition = composition,
                progress = progress,
                modifier = Modifier.size(100.dp)
            )
        }
    }
}
