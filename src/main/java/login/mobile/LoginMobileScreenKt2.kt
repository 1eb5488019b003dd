/*
 * Builds the mobile-number login step around two view models: one sends the SMS code and the other
 * clears the previous user's data. UI events drive local state: NoNavigation marks a request as
 * running, ChatInitialState resets, ClearInputEvent opens the OTP route, and UiError shows a
 * snackbar or a field message. Navigation events from the view model open the change-user sheet,
 * and dismissing the sheet calls sendOTP. isRequesting disables the field and keeps the Done key
 * and the button from sending twice. JvmName sets the Java class name of this file's top-level
 * members.
 */
@file:JvmName("LoginMobileScreenKt2")

package login.mobile

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.theme.AppColors
import app.ui3.ChatInitialState
import app.ui3.ClearInputEvent
import app.ui3.NoNavigation
import app.ui3.UiError
import bottomsheet.ViraBottomSheet
import bottomsheet.rememberViraBottomSheetState
import kotlinx.coroutines.launch
import navigation.LoginNavigator

/** The longest mobile number the field takes: 11 digits, "09…". */
private const val MOBILE_LENGTH = 11

/**
 * The mobile-number step of the login ("loginMobile_screen?isFirstRun={isFirstRun}"): the number
 * field above [LoginMobileScreen], whose sign-in button checks the number and
 * requests an SMS code; once sent, the OTP step opens with the number and [isFirstRun]. A number
 * other than the stored one opens [ChangeUserConfirmationBottomSheet] first, which clears the
 * previous user's data before the code is sent.
 */
@Composable
fun LoginMobileRoute(
    navController: NavHostController,
    navBackStackEntry: NavBackStackEntry,
    isFirstRun: Boolean,
) {
    // Both view models are scoped to the back-stack entry, so they outlive recompositions and are
    // cleared when the entry leaves the stack.
    val viewModel: LoginMobileViewModel = hiltViewModel(navBackStackEntry)
    val changeUserViewModel: ChangeUserConfirmationViewModel = hiltViewModel(navBackStackEntry)
    // Shared by the scaffold and by both error paths.
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val sheetState = rememberViraBottomSheetState(skipPartiallyExpanded = true)
    // The error shown under the field; a snackbar error leaves it as it is.
    var fieldError by remember { mutableStateOf<String?>(null) }
    // True while a code request is running.
    var isRequesting by remember { mutableStateOf(false) }

    // Keyed on the view model, so collection starts once and stops when the route leaves
    // composition.
    LaunchedEffect(viewModel) {
        viewModel.uiEvents.collect { event ->
            when (event) {
                // Marks a request as running, which disables the field and blocks further sends.
                NoNavigation -> isRequesting = true
                // Resets both the running flag and the field error.
                ChatInitialState -> {
                    isRequesting = false
                    fieldError = null
                }
                // The code was sent: the OTP step takes the number from its route.
                ClearInputEvent -> {
                    // The number is read from the field when navigating and put into the route,
                    // followed by isFirstRun as true or false.
                    isRequesting = false
                    navController.navigate(
                        "loginOtp_screen?mobile=${viewModel.phoneNumber.text}&isFirstRun=$isFirstRun",
                    )
                }
                is UiError -> {
                    isRequesting = false
                    // isSnack chooses the snackbar; otherwise the message goes under the field.
                    if (event.isSnack) {
                        // showSnackbar suspends until the snackbar goes away, so it runs in its
                        // own coroutine and event collection goes on.
                        scope.launch { snackbarHostState.showSnackbar(event.message) }
                    } else {
                        fieldError = event.message
                    }
                }
                else -> Unit
            }
        }
    }
    LaunchedEffect(viewModel) {
        // Only true opens the sheet; on false nothing happens here.
        viewModel.navigationEvents.collect { numberChanged -> if (numberChanged) sheetState.show() }
    }
    // Remembered per view model; the lambda reads isRequesting when it is tapped, so a tap while a
    // request runs is ignored.
    val navigator = remember(viewModel) {
        LoginNavigator { if (!isRequesting) viewModel.checkUserChangeAndSendOtp() }
    }

    Scaffold(
        backgroundColor = AppColors.backgroundColor,
        snackbarHost = { SnackbarHost(it) },
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            verticalArrangement = Arrangement.Bottom,
        ) {
            // Shows the view model's field value, so the cursor and selection come from it too.
            OutlinedTextField(
                value = viewModel.phoneNumber.fieldValue,
                onValueChange = { newValue ->
                    // Digits only, at most the length of a mobile number.
                    if (newValue.text.length <= MOBILE_LENGTH && newValue.text.all { it.isDigit() }) {
                        // Rejected edits are dropped and the field keeps its old value, e.g. a
                        // paste containing a space is refused, and so is a 12th digit.
                        viewModel.phoneNumber.onValueChange(newValue)
                        // Any accepted edit clears the field error.
                        fieldError = null
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                enabled = !isRequesting,
                label = { Text(text = stringResource(R.string.login_hint)) },
                isError = fieldError != null,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { navigator.navigateToLogin() }),
            )
            fieldError?.let { message ->
                Text(
                    text = message,
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = MaterialTheme.colors.error,
                    style = MaterialTheme.typography.caption,
                )
            }
            Spacer(Modifier.padding(8.dp))
            // The screen's button goes through the same navigator as the keyboard's Done action.
            LoginMobileScreen(navigator = navigator)
        }
    }

    // The sheet is composed only while visible, so hiding it removes it.
    if (sheetState.isVisible) {
        ViraBottomSheet(sheetState = sheetState) {
            // onConfirm only hides the sheet, and errors from the sheet go to the snackbar.
            ChangeUserConfirmationBottomSheet(
                viewModel = changeUserViewModel,
                onConfirm = { sheetState.hide() },
                // The previous user's data is gone: the code goes to the new number.
                onDismiss = {
                    sheetState.hide()
                    viewModel.sendOTP()
                },
                onError = { error -> scope.launch { snackbarHostState.showSnackbar(error.message) } },
            )
        }
    }
}
