/*
 * Shows a bottom sheet confirming a user change, with two equal-height buttons in a row. The first
 * button asks the view model to clean the previous user's data and shows dots while the latest
 * event is NoNavigation. The second button calls onConfirm directly. eventFlow is read twice: as
 * state for the first button's content, and in a LaunchedEffect that passes errors to onError and
 * ClearInputEvent to onDismiss.
 */
package login.mobile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.onGloballyPositioned
import app.compose4.DotsContent
import ai.ralrevia.app.R
import app.theme.AppColors
import app.ui3.debounceClick
import app.ui3.ClearInputEvent
import app.ui3.ChatInitialState
import app.ui3.NoNavigation
import app.ui3.UiError

@Composable
fun ChangeUserConfirmationBottomSheet(
    viewModel: ChangeUserConfirmationViewModel,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onError: (UiError) -> Unit
) {
    // Starts at ChatInitialState because the view model's flow replays nothing. Once an error or
    // ClearInputEvent arrives, the state leaves NoNavigation and the label returns.
    val state by viewModel.eventFlow.collectAsState(ChatInitialState)
    val localDensity = LocalDensity.current

    // Holds the pixel height of the Continue label, which is reused as the dots height. It stays 0
    // until that label is laid out, and rememberSaveable keeps the last value across recreation.
    val confirmButtonWidth = rememberSaveable { mutableIntStateOf(0) }

    // Keyed on Unit, so one collector runs for as long as the sheet is in composition. Events
    // emitted while it is absent are lost, because the shared flow keeps no replay.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                is UiError -> {
                    onError(event)
                }
                ClearInputEvent -> {
                    onDismiss()
                }
                // Loading and initial states act only through state in the first button, so
                // nothing runs for them here.
                NoNavigation,
                ChatInitialState -> Unit
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.confirm_change_user_title),
            style = MaterialTheme.typography.h6,
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.confirm_change_user_desc),
            style = MaterialTheme.typography.body1,
        )
        Spacer(
            Modifier
                .height(28.dp)
        )
        // IntrinsicSize.Min, together with fillMaxHeight on both buttons, makes them equally tall
        // even if one label wraps to more lines.
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Sized to its content; the second button fills whatever width is left after the 8 dp
            // spacer.
            Button(
                onClick = { debounceClick { viewModel.cleanPreviousUserData() } },
                modifier = Modifier
                    .fillMaxHeight(),
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                ),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = AppColors.confirmButtonBackground,
                    contentColor = AppColors.confirmButtonContent,
                ),
                contentPadding = PaddingValues(14.dp),
            ) {
                // The dots take the measured label height, converted from pixels with the current
                // density, so the button keeps its height. For example, 48 px at density 2.0 gives
                // 24 dp.
                if (state is NoNavigation) {
                    DotsContent(
                        modifier = Modifier
                            .height(with(localDensity) { confirmButtonWidth.intValue.toDp() }),
                        color = AppColors.confirmButtonContent,
                    )
                } else {
                    Text(
                        text = stringResource(R.string.confirm),
                        style = MaterialTheme.typography.button,
                    )
                }
            }
            Spacer(modifier = Modifier.width(8.dp))
            Button(
                onClick = onConfirm,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                ),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = AppColors.secondaryButtonBackground,
                    contentColor = MaterialTheme.colors.onSurface,
                ),
                contentPadding = PaddingValues(14.dp),
            ) {
                // Writes the label's laid-out height, not its width, into confirmButtonWidth. The
                // lambda is rebuilt only if that state holder changes.
                Text(
                    text = stringResource(R.string._continue),
                    modifier = Modifier.onGloballyPositioned(
                        remember(confirmButtonWidth) { { confirmButtonWidth.intValue = it.size.height } }
                    ),
                    style = MaterialTheme.typography.button,
                )
            }
        }
    }
}
