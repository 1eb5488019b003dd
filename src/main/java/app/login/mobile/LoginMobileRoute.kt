package app.login.mobile

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.theme.AppColors
import app.ui3.ChatInitialState
import app.ui3.ClearInputEvent
import app.ui3.NoNavigation
import app.ui3.UiError
import kotlinx.coroutines.launch
import login.mobile.ChangeUserConfirmationViewModel
import login.mobile.LoginMobileViewModel

/** The longest mobile number the field takes: 11 digits, "09…". */
private const val MOBILE_LENGTH = 11

/**
 * The mobile-number step of the login ("loginMobile_screen?isFirstRun={isFirstRun}"): the number
 * is checked and an SMS code requested; once sent, the OTP step opens with the number and
 * [isFirstRun]. A number other than the stored one asks first whether to change the user, which
 * clears the previous user's data.
 */
@Composable
fun LoginMobileRoute(
    navController: NavHostController,
    navBackStackEntry: NavBackStackEntry,
    isFirstRun: Boolean,
) {
    val viewModel: LoginMobileViewModel = hiltViewModel(navBackStackEntry)
    val changeUserViewModel: ChangeUserConfirmationViewModel = hiltViewModel(navBackStackEntry)
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val canRequestOtp by viewModel.canRequestOtp.collectAsStateWithLifecycle(initialValue = false)
    // The error shown under the field; a snackbar error leaves it as it is.
    var fieldError by remember { mutableStateOf<String?>(null) }
    // True while a code request or the user change is running.
    var isRequesting by remember { mutableStateOf(false) }
    var showChangeUser by remember { mutableStateOf(false) }

    LaunchedEffect(viewModel) {
        viewModel.uiEvents.collect { event ->
            when (event) {
                NoNavigation -> isRequesting = true
                ChatInitialState -> {
                    isRequesting = false
                    fieldError = null
                }
                // The code was sent: the OTP step takes the number from its route.
                ClearInputEvent -> {
                    isRequesting = false
                    navController.navigate(
                        "loginOtp_screen?mobile=${viewModel.phoneNumber.text}&isFirstRun=$isFirstRun",
                    )
                }
                is UiError -> {
                    isRequesting = false
                    if (event.isSnack) {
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
        viewModel.navigationEvents.collect { numberChanged -> if (numberChanged) showChangeUser = true }
    }
    LaunchedEffect(changeUserViewModel) {
        changeUserViewModel.eventFlow.collect { event ->
            when (event) {
                NoNavigation -> isRequesting = true
                // The previous user's data is gone: the code goes to the new number.
                ClearInputEvent -> viewModel.sendOTP()
                is UiError -> {
                    isRequesting = false
                    scope.launch { snackbarHostState.showSnackbar(event.message) }
                }
                else -> Unit
            }
        }
    }

    Scaffold(
        backgroundColor = AppColors.backgroundColor,
        snackbarHost = { SnackbarHost(it) },
        scaffoldState = androidx.compose.material.rememberScaffoldState(snackbarHostState = snackbarHostState),
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                text = stringResource(R.string.screen_login_title),
                color = AppColors.textColor,
                style = MaterialTheme.typography.h6,
            )
            Text(
                text = stringResource(R.string.login_phone_description),
                color = AppColors.textColor,
                style = MaterialTheme.typography.body2,
            )
            OutlinedTextField(
                value = viewModel.phoneNumber.fieldValue,
                onValueChange = { newValue ->
                    // Digits only, at most the length of a mobile number.
                    if (newValue.text.length <= MOBILE_LENGTH && newValue.text.all { it.isDigit() }) {
                        viewModel.phoneNumber.onValueChange(newValue)
                        fieldError = null
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isRequesting,
                label = { Text(text = stringResource(R.string.login_hint)) },
                isError = fieldError != null,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { if (canRequestOtp) viewModel.checkUserChangeAndSendOtp() }),
            )
            fieldError?.let { message ->
                Text(text = message, color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption)
            }
            Button(
                onClick = { viewModel.checkUserChangeAndSendOtp() },
                modifier = Modifier.fillMaxWidth(),
                enabled = canRequestOtp && !isRequesting,
                contentPadding = PaddingValues(14.dp),
            ) {
                if (isRequesting) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
                } else {
                    Text(text = stringResource(R.string.sign_in))
                }
            }
        }
    }

    if (showChangeUser) {
        AlertDialog(
            onDismissRequest = { showChangeUser = false },
            title = { Text(text = stringResource(R.string.confirm_change_user_title)) },
            text = { Text(text = stringResource(R.string.confirm_change_user_desc)) },
            confirmButton = {
                TextButton(
                    onClick = {
                        showChangeUser = false
                        changeUserViewModel.cleanPreviousUserData()
                    },
                ) { Text(text = stringResource(R.string.confirm)) }
            },
            dismissButton = {
                TextButton(onClick = { showChangeUser = false }) { Text(text = stringResource(R.string.cancel)) }
            },
        )
    }
}
