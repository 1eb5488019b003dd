/*
 * Shows a full-screen ticketing web page in Compose, with a close button, error or loading
 * overlays and a cover that blocks touches until the page is ready. TicketingWebViewScreen gets a
 * Hilt view model and passes it to TicketingWebViewContent, which remembers the WebView state,
 * navigator, clients and a reload lambda, starts the view model's event observation once, and
 * passes the collected UI state to TicketingWebViewScreenUi. That function keeps no state of its
 * own and stacks its layers by zIndex: close button at 3, error or loading at 2, touch-blocking
 * cover at 1, WebView at 0. User actions come back as WebViewAction values, where Close calls
 * onBack and Retry calls the shared reload lambda.
 */
package app.ticketing.webview

import ai.ralrevia.app.R
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.WebViewNavigator
import com.google.accompanist.web.WebViewState
import com.google.accompanist.web.rememberSaveableWebViewState
import com.google.accompanist.web.rememberWebViewNavigator
import app.compose4.IconLabel
import app.ui.theme.BackgroundColor
import theme.ContentColor
import theme.HeaderButtonColor

/**
 * Draws an icon, the error text and, only when showRetry is true, a spacer and retry button, all
 * centred in a full-size column. The same flag also picks the connection-error icon over the
 * generic error icon, so one value from errorMessageProvider drives both choices.
 */
@Composable
fun ErrorContent(
    error: String,
    showRetry: Boolean,
    onRetry: () -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Error icon
        if (showRetry) {
            IconLabel(
                icon = R.drawable.ic_connection_error,
                label = null,
                modifier = Modifier.size(80.dp),
                color = ContentColor
            )
        } else {
            IconLabel(
                icon = R.drawable.ic_error,
                label = null,
                modifier = Modifier.size(80.dp),
                color = ContentColor
            )
        }

        Spacer(modifier = Modifier.size(20.dp))

        Text(
            text = error,
            color = ContentColor,
            style = MaterialTheme.typography.subtitle2
        )

        // Retry button
        if (showRetry) {
            Spacer(modifier = Modifier.size(24.dp))
            Button(
                onClick = onRetry,
            ) {
                Text(
                    text = ""
                )
            }
        }
    }
}

/**
 * Plays the raw loading Lottie animation in a loop at 72dp in the middle of a full-size box. The
 * composition loads asynchronously, and LottieAnimation draws nothing until it is available.
 * Progress is passed as a lambda, so each frame's value is read by LottieAnimation rather than by
 * this function.
 */
@Composable
fun LoadingIndicator(
    modifier: Modifier
) {
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading))
        val progress by animateLottieCompositionAsState(
            composition = composition,
            isPlaying = true,
            restartOnPlay = true,
            iterations = LottieConstants.IterateForever
        )
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier
                .size(72.dp)
                .align(Alignment.Center)
        )
    }
}

/**
 * Holds everything that must survive recomposition and connects the view model to the UI function
 * below it.
 */
@Composable
fun TicketingWebViewContent(
    viewModel: TicketingWebViewViewModel,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val webViewState = rememberSaveableWebViewState()
    val navigator = rememberWebViewNavigator()
    // Remembered without keys, so the client keeps the view model and context from the first
    // composition and the WebView is not handed a new client on each recomposition.
    val client = remember {
        TicketingWebViewClient(viewModel, context)
    }
    val chromeClient = remember { PaletteEnhancementEffects() }
    // Collection pauses while the lifecycle is below STARTED, so state updates only reach the UI
    // while it is visible.
    val uiState = viewModel.state.collectAsStateWithLifecycle()
    // The lambda is created once but reads uiState.value each time it runs, so retryLoad always
    // gets the current state, not the state at first composition. Both the Retry action and
    // observeEvents share this lambda.
    val reload: () -> Unit = remember {
        { viewModel.retryLoad(navigator, uiState.value) }
    }
    // Keyed on Unit, so observeEvents starts once when this content enters composition, is not
    // restarted by recomposition, and is cancelled when the content leaves.
    LaunchedEffect(Unit) {
        viewModel.observeEvents(webViewState, navigator, reload)
    }

    TicketingWebViewScreenUi(
        webViewState = webViewState,
        webViewNavigator = navigator,
        webViewClient = client,
        webChromeClient = chromeClient,
        state = uiState.value,
        errorMessageProvider = { viewModel.errorMessage(it) },
        onAction = { action ->
            when (action) {
                // Close leaves the screen through onBack, which in TicketingWebViewScreen pops the
                // navigation back stack.
                WebViewAction.Close -> onBack()
                WebViewAction.Retry -> reload()
            }
        }
    )
}

// ════════════════════════════════════════════════════════════════════
// ENTRY POINT
// ════════════════════════════════════════════════════════════════════
// Injects the ViewModel via Hilt (hiltViewModel()) and delegates
// rendering to TicketingWebViewContent.

@Composable
fun TicketingWebViewScreen(
    navController: NavController
) {
    val viewModel: TicketingWebViewViewModel = hiltViewModel()
    TicketingWebViewContent(
        viewModel = viewModel,
        onBack = { navController.popBackStack() }
    )
}


/**
 * Draws from its parameters only. errorMessageProvider returns the message text paired with the
 * retry flag, or null when there is no error to show.
 */
@Composable
fun TicketingWebViewScreenUi(
    webViewState: WebViewState,
    webViewNavigator: WebViewNavigator,
    webViewClient: AccompanistWebViewClient,
    webChromeClient: AccompanistWebChromeClient,
    state: TicketingWebViewState,
    errorMessageProvider: (TicketingWebViewState) -> Pair<String, Boolean>?,
    onAction: (WebViewAction) -> Unit
) {

    // Inside this Box the zIndex values, not the order of declaration, decide which child is drawn
    // on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // Close button in the top-end corner
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(12.dp)
                .zIndex(3f)
                .size(48.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(HeaderButtonColor, RoundedCornerShape(12.dp))
                .clickable { onAction(WebViewAction.Close) }
        ) {
            IconLabel(
                icon = R.drawable.ic_close,
                label = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(24.dp),
                color = ContentColor
            )
        }

        // Full-screen WebView (always present in the composition)
        WebView(
            state = webViewState,
            modifier = Modifier
                .fillMaxSize()
                .zIndex(0f),
            captureBackPresses = true,
            navigator = webViewNavigator,
            onCreated = {},
            onDispose = {},
            client = webViewClient,
            chromeClient = webChromeClient,
            factory = { context: Context -> android.webkit.WebView(context) }
        )

        // Full-screen error overlay
        val errorMessage = errorMessageProvider(state)
        // The error overlay shows whenever there is a non-null message; with no message, the
        // loading indicator is shown instead if loading, or else nothing covers the WebView except
        // the token cover.
        if (errorMessage != null) {
            // The pair's first value is the text and its second is the retry flag. The error
            // branch comes first, so an error hides the loading indicator even while
            // webViewLoading is true.
            ErrorContent(
                error = errorMessage.first,
                showRetry = errorMessage.second,
                onRetry = { onAction(WebViewAction.Retry) },
                modifier = Modifier
                    .fillMaxSize()
                    .background(BackgroundColor)
                    .zIndex(2f)
            )
        } else if (state.webViewLoading) {
            // Show loading indicator ONLY if there is no error message to show.
            LoadingIndicator(
                modifier = Modifier
                    .fillMaxSize()
                    .background(BackgroundColor)
                    .zIndex(2f)
            )
        }

        // The cover sits at z 1, above the WebView but below the overlays. For example, with
        // loading true and ready false, the loading indicator draws over the cover, which hides
        // the unfinished page. Once webViewReady turns true, the cover is removed and the WebView
        // can be touched.
        if (!state.webViewReady) {
            // Covers the WebView and consumes every pointer event so it can't be touched
            Box(
                modifier = Modifier
                    .zIndex(1f)
                    .fillMaxSize()
                    .background(BackgroundColor)
                    .pointerInput(Unit) {
                        // awaitEachGesture runs the block once per gesture and then waits for
                        // every pointer to lift before it starts again. So only the first event of
                        // each gesture, usually the press, is awaited and consumed here.
                        awaitEachGesture {
                            awaitPointerEvent(PointerEventPass.Main).changes.forEach { it.consume() }
                        }
                    }
            )
        }
    }
}
