/*
 * Shows the error placeholder text above a full-width button, both pushed to the bottom of a
 * full-width column. The button appears only when the error allows a retry.
 */
package app.ui.download

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.requests.tracking.RequestError

@Composable
fun ErrorState(
    error: RequestError,
    onTryAgainClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The message depends on the disconnection flag while the button depends on canRetry, so a
        // disconnection error can still show a button.
        PlaceholderText(
            hasUserMadeRecord = !error.isNetworkDisconnectedError,
            textAlign = TextAlign.Center
        )
        if (error.canRetry) {
            // The 8 dp gap is added only together with the button, so no empty space is left below
            // the text when the button is hidden.
            Spacer(modifier = Modifier.height(8.dp))
            Button(
                onClick = onTryAgainClick,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = DownloadColors.buttonBackground), contentPadding = PaddingValues(28.dp, 12.dp, 24.dp, 12.dp)
            ) {
                dismissButtonContent()
            }
        }
    }
}
