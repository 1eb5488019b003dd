/*
 * Builds the one-time-code step of login in Jetpack Compose. LoginOtpRoute looks up the
 * mobile-number step's back stack entry, logs a screen view once and passes both view models to
 * LoginOtpContent. LoginOtpContent turns the view model flows into state: it sends the stored
 * mobile value to the OTP view model, shows errors in a snackbar and reports OtpVerified when a
 * ClearInputEvent arrives. OtpScaffold and the sections below it hold no state of their own and
 * report clicks and typed code through callbacks. The NoNavigation state stands for a request in
 * flight and shows progress in both the verify button and the resend control.
 */
package app.login.otp

import app.theme.AppColors
import ai.ralrevia.app.R
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterIsInstance
import app.analytics.LocalEventHandler
import events.ScreenViewEvent
import app.compose4.OtpField
import app.navigation4.Route
import app.ui3.ChatInitialState
import app.ui3.ChatUiState
import app.ui3.ClearInputEvent
import app.ui3.NoNavigation
import app.ui3.UiError
import components.AppIcon
import components.AppProgressIndicator
import login.mobile.LoginMobileViewModel

///
/// Verify button
/// 
@Composable
fun OtpVerifyButton(
    enabled:Boolean,
    showProgress:Boolean,
    onClick:() -> Unit,
    modifier:Modifier
) {

val density = LocalDensity.current
// Kept with rememberSaveable, so the stored height survives recreation such as a configuration
// change; it is only handed to OtpSubmitButtonContent.
val contentHeight = rememberSaveable { mutableIntStateOf(0) }

val btnColors = ButtonDefaults.buttonColors(
    disabledBackgroundColor = if (!enabled && !showProgress) MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
        .compositeOver(MaterialTheme.colors.surface)

    else AppColors.disabled

)

// Clicks are blocked during progress even if enabled is true. This stops a second verify request
// while one is running.
Button(
onClick = onClick,

modifier = modifier
 .padding(bottom = 20.dp)
,

enabled = enabled && !showProgress,

colors = btnColors,

contentPadding = PaddingValues(start = 0.dp)

) {

OtpSubmitButtonContent(showProgress, density, contentHeight)

}

}
///
/// OTP screen route
/// 
@Composable
fun LoginOtpRoute(
    navController:NavController,
    backStackEntry:NavBackStackEntry,
    email:String,
    isLoggedIn:Boolean
) {    

    // getBackStackEntry throws if the mobile-number route is not on the back stack, so this screen
    // must be reached from that step. Keyed on backStackEntry, so the lookup runs once per entry
    // rather than on every recomposition.
    val parentBackStack = remember(backStackEntry) {
        navController.getBackStackEntry(Route.LoginMobileRoute.instance.route)
    }
    val toaster = LocalEventHandler.current
    // The Unit key makes the screen view log once when the route enters composition, not on each
    // recomposition.
    LaunchedEffect(
        Unit,

    ) {
        toaster.logScreenView(
            ScreenViewEvent(
                screenName = "Login Otp",
                screenClass = "LoginOtpScreen",
        )
    )
    }
    val onEvent = EventHandler(toaster, navController, isLoggedIn)
    val onBack: () -> Unit = { navController.popBackStack() }

    // Uses the default view model owner, so this view model belongs to the OTP entry and is
    // cleared when that entry is popped.
    val otpViewModel: LoginOtpViewModel = hiltViewModel()

    // Scoped to the parent back stack entry, so it is shared with the mobile-number step
    val mobileVm: LoginMobileViewModel = hiltViewModel(parentBackStack)
    LoginOtpContent(
        onEvent = onEvent,
       onBack = onBack,
        email = email,
       otpViewModel = otpViewModel,
        mobileVm = mobileVm
    )
}
@Composable
fun LoginOtpContent(
    onEvent: (ScopeAction) -> Unit,
   onBack: () -> Unit,
    email: String,
    otpViewModel: LoginOtpViewModel,
    mobileVm: LoginMobileViewModel
) {
    val snackbarHostState = remember { SnackbarHostState() }
    val scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState)
    val scrollState = rememberScrollState()

    // The initial value covers the time before the flow emits, so the button starts without
    // progress.
    val loadingState by otpViewModel.eventFlow.collectAsStateWithLifecycle(initialValue = ChatInitialState)
    val coroutineScope = rememberCoroutineScope()
    // errorFlow feeds the resend state here and is also collected again below for UiError
    // snackbars.
    val resendState by otpViewModel.errorFlow.collectAsStateWithLifecycle(initialValue = ChatInitialState)
    val mobileUiState by mobileVm.uiEvents.collectAsStateWithLifecycle(initialValue = ChatInitialState)

    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    val invalidOtp by otpViewModel.invalidOtpState

    // The empty handler consumes the system back press, so back does nothing on this screen. The
    // help row's onBack is the only way out.
    BackHandler {}

    // Tells the shared mobile view model when this screen leaves composition, including when it is
    // popped.
    DisposableEffect(Unit) {
        onDispose { mobileVm.onOtpScreenDisposed() }
    }
    // setMobile runs before collection starts, so the OTP view model has the number before any
    // error can arrive. collect suspends for the life of the composition.
    LaunchedEffect(Unit) {
        otpViewModel.setMobile(mobileVm.mobile)
        otpViewModel.errorFlow.filterIsInstance<UiError>().collect { message ->
            focusManager.clearFocus()
            // showSnackbar suspends until the snackbar is dismissed. Launching it separately keeps
            // the collect loop free to take the next error.
            coroutineScope.launch { snackbarHostState.showSnackbar(message.message) }
        }
    }
    // Runs again each time loadingState changes, so each new state is handled once.
    LaunchedEffect(loadingState) {
        when (val state = loadingState) {
            ClearInputEvent -> {
                focusManager.clearFocus()
                onEvent(ScopeAction.OtpVerified)
            }
            is UiError -> coroutineScope.launch {
                snackbarHostState.showSnackbar(state.message)
            }
            else -> Unit
        }
    }

    // isOtpComplete comes from the requestAllowed StateFlow, which needs no initial value. Verify
    // and resend are passed as method references to the view model.
    OtpScaffold(
        otp = otpViewModel.getOtp(),
        email = email,
        focusRequester = focusRequester,
        isLoading = loadingState == NoNavigation,
        invalidOtp = invalidOtp,
        isOtpComplete = otpViewModel.requestAllowed.collectAsStateWithLifecycle().value,
        resendState = resendState,
        mobileUiState = mobileUiState,
        scrollState = scrollState,
        onOtpChange = { otpViewModel.updateOtp(it) },
        onVerify = otpViewModel::verifyOtpRequest,
       onBack = onBack,
        onResend = otpViewModel::onResend,
        scaffoldState = scaffoldState,
        snackbarHostState = snackbarHostState
    )
}
@Composable
fun OtpScaffold(
    otp: String,
    email: String,
    focusRequester: FocusRequester,
    isLoading: Boolean,
    invalidOtp: Boolean,
    isOtpComplete: Boolean,
    resendState: ChatUiState,
    mobileUiState: ChatUiState,
    scrollState: ScrollState,
    onOtpChange: (String) -> Unit,
    onVerify: () -> Unit,
   onBack: () -> Unit,
    onResend: () -> Unit,
    scaffoldState: ScaffoldState,
    snackbarHostState: SnackbarHostState
) {

// The snackbar host uses the same SnackbarHostState that the effects above post to.
Scaffold(
modifier = Modifier.fillMaxSize(),

scaffoldState = scaffoldState,

snackbarHost = {
    SnackbarHost(hostState = snackbarHostState)
}
        ) { paddingValues ->
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Clicking help pops back to the previous step.
        OtpHelpRow(onHelpClick = onBack)
        Text(
            text = email,
            style = MaterialTheme.typography.body1
        )
        // The modifier is passed empty, so the section takes its own size.
        OtpInputSection(
            otp = otp,
            invalidOtp = invalidOtp,
            onOtpChange = onOtpChange,
            focusRequester = focusRequester,
            modifier = Modifier
        )
        // Resend counts as in progress only while errorFlow's latest value is NoNavigation.
        OtpResendSection(
            isResending = resendState == NoNavigation,
            onResend = onResend,
            modifier = Modifier
        )
        // showProgress also disables the button, even when the code is complete.
        OtpVerifyButton(
            enabled = isOtpComplete,
            showProgress = isLoading,
            onClick = onVerify,
            modifier = Modifier.fillMaxWidth()
        )
    }
        }

}
@Composable
fun OtpInputSection(
    otp: String,
    invalidOtp: Boolean,
    onOtpChange: (String) -> Unit,
    focusRequester: FocusRequester,
    modifier: Modifier
) {
Column(
modifier = modifier,

horizontalAlignment = Alignment.CenterHorizontally
    ) {
    Text(
        text = stringResource(
                 id = R.string.verification_code_label_lowercase
        ),
        color = AppColors.text,
        style = MaterialTheme.typography.body1
    )
    Spacer(modifier = Modifier.height(12.dp))
    OtpField(
        otp,
        invalidOtp,
        onOtpChange,
        focusRequester
    )
    Spacer(modifier = Modifier.height(8.dp))
    // The error line is only composed when the code is flagged invalid, so the column grows by one
    // line at that point.
    if (invalidOtp) {
        Text(
            text = stringResource(
R.string.invalid_verification_code_lowercase
            ),
            color = AppColors.secondary,
            style = MaterialTheme.typography.body1
        )
    }
}
}

/**
 * With the defaults, the inner padding is 8dp vertical and 0dp horizontal, then 8dp start and 16dp
 * end are added. clickable comes before padding, so the whole padded area takes taps. clip comes
 * before background, so the rectangle is drawn with 8dp rounded corners.
 */
@Composable
fun OtpHelpRow(
    onHelpClick: () -> Unit,
    modifier: Modifier = Modifier,
    w:Dp = 8.dp,
    h:Dp = 0.dp
) {  Row(
modifier = modifier
 .sizeIn(

minWidth = 80.dp,

minHeight = 32.dp
)
 .clip(RoundedCornerShape(8.dp))
 .background(AppColors.buttonBackground, RectangleShape)
 .clickable(onClick = { onHelpClick() })
 .padding(

horizontal = h,

vertical = w
)
 .padding(start = 8.dp, end = 16.dp)
,

horizontalArrangement = Arrangement.spacedBy(8.dp),

verticalAlignment = Alignment.CenterVertically
    ) {
    AppIcon(
        R.drawable.ic_outline_help,
        null,
        tint = AppColors.icon
    )
    Text(
        text = stringResource(
            id = R.string.account_help
        ),
        style = MaterialTheme.typography.overline.copy(color = AppColors.icon)
    )
}

}

/**
 * The label's measured height is kept so the progress indicator can take its place without
 * changing the height of the control.
 */
@Composable
fun OtpResendSection(
    isResending: Boolean,
    onResend: () -> Unit,
    modifier: Modifier
) {
val density = LocalDensity.current
// rememberSaveable keeps the measured size across recreation. It stays 0 until the label row has
// been laid out at least once.
val contentHeight = rememberSaveable { mutableIntStateOf(0) }
val contentWidth = rememberSaveable { mutableIntStateOf(0) }

// clickable is off while resending, so repeated taps send no extra requests. The 70dp horizontal
// padding sits inside the tappable area.
Box(
modifier = modifier
 .sizeIn(

minWidth = 80.dp,

minHeight = 40.dp
 )
 .clip(RoundedCornerShape(8.dp))
 .background(AppColors.buttonBackground, RectangleShape)
 .clickable(enabled = !isResending, onClick = { onResend() })
 .padding(horizontal = 70.dp, vertical = 10.dp)
,

contentAlignment = Alignment.Center
) {
// The indicator height is the stored pixel height converted to dp. For example, 48 px at density 3
// gives 16dp. If the control starts in the resending state, the height is 0dp.
if (isResending) {
    // Same height as the label measured before, so the box keeps its size
    AppProgressIndicator(
        modifier = Modifier.height(with(density) { contentHeight.intValue.toDp() }),
        color = AppColors.icon
    )
} else {
    // onSizeChanged records the size after each layout of the label row.
    Row(
        modifier = Modifier.onSizeChanged { size ->
            contentHeight.intValue = size.height
            // The width is recorded along with the height.
            contentWidth.intValue = size.width
        },
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        AppIcon(
            R.drawable.ic_resend,
            null,
            tint = AppColors.icon
        )
        Text(
            text = stringResource(id = R.string.otp_resent_success),
            style = MaterialTheme.typography.overline.copy(color = AppColors.icon)
        )
    }
}
}
}
