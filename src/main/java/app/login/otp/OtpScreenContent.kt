/*
 * Lays out the OTP login screen as two stacked columns. The upper column scrolls and holds the
 * logo, the title, the email with an edit button, the code input and, once the resend countdown
 * has finished, a resend link. The lower column stays fixed and holds the countdown text while it
 * runs, plus the submit button. No state is kept here: everything arrives as parameters, and user
 * actions go back out through the callbacks. resendState decides which of the resend link and the
 * countdown, if either, is shown.
 */
package app.login.otp

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.designsystem.textfield.OtpImage
import app.ui.screen2.InputController
import app.ui3.ChatUiState
import app.ui3.NoNavigation
import app.util.formatTime

@Composable
fun ScreenContent(
    padding: PaddingValues,
    scrollState: ScrollState,
    code: String,
    isError: Boolean,
    onCodeChange: (String) -> Unit,
    inputController: InputController,
    resendState: ResendState,
    sharedUiState: ChatUiState,
    onEvent: () -> Unit,
    email: String,
    onEditClick: () -> Unit,
    enableButton: Boolean,
    isLoading: Boolean,
    onCloseClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .padding(horizontal = 20.dp),
    ) {
        // weight(1f) gives this column all the height the bottom column leaves free. That keeps
        // the submit area pinned to the bottom while only this part scrolls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(44.dp))
            OtpImage(R.drawable.ic_logo, null, contentScale = ContentScale.None)
            Spacer(modifier = Modifier.height(32.dp))
            // fillMaxWidth followed by wrapContentWidth centres the text: the slot spans the full
            // width, and the text is measured at its own width and centred inside it.
            Text(
                text = stringResource(R.string.screen_login_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth(),
                style = MaterialTheme.typography.body1,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The email is drawn in a heavier weight than the title so the address stands out
                // next to the edit button.
                Text(
                    text = email,
                    style = MaterialTheme.typography.subtitle1.copy(
                        fontWeight = FontWeight(600),
                        fontFamily = FontFamily(Font(2131230721)),
                    ),
                )
                Spacer(modifier = Modifier.width(15.dp))
                EditEmailButton(onEditClick, null, 0f, 0f)
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Each change from the input is forwarded unchanged to onCodeChange.
            OtpInputSection(
                code,
                isError,
                { onCodeChange(it) },
                inputController,
                Modifier.fillMaxWidth(),
            )
            // Compared by equality with Finished, so the resend section shows only after the
            // countdown ends and stays hidden while Counting or in any other state.
            if (resendState == ResendState.Finished) {
                Spacer(modifier = Modifier.height(16.dp))
                // The first argument is true only while sharedUiState is NoNavigation; onEvent is
                // the action for requesting a new code.
                ResendCodeSection(
                    sharedUiState is NoNavigation,
                    onEvent,
                    Modifier
                        .fillMaxWidth()
                        .wrapContentWidth(),
                )
            }
        }
        // This column sits outside the scrolling one, so the countdown and button stay visible
        // however tall the upper content grows.
        Column(modifier = Modifier.fillMaxWidth()) {
            if (resendState is ResendState.Counting) {
                // Inside this branch resendState is smart-cast to Counting, so remaining can be
                // read. formatTime turns it into text, which follows the label after a run of
                // spaces.
                Text(
                    text = stringResource(2131689869) + "       " + formatTime(resendState.remaining),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentWidth(),
                    style = MaterialTheme.typography.body2.copy(
                        fontFamily = FontFamily(Font(2131230721)),
                    ),
                )
                Spacer(modifier = Modifier.height(24.dp))
            }
            // Only enableButton and isLoading are passed in, so the caller decides when submitting
            // is allowed and when progress shows.
            SubmitButton(
                enableButton,
                isLoading,
                onCloseClicked,
                Modifier.fillMaxWidth(),
            )
        }
    }
}
