/*
 * Shows the error placeholder text beside an optional retry button in one bottom-aligned row, and
 * hides the button when the error is a network disconnection.
 */
package app.ui.download

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.requests.tracking.RequestError

@Composable
fun ErrorRetry(
    error: RequestError,
    onTryAgainClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        // The text variant follows the disconnection flag. When the button is shown, the two
        // children each take half the row; when it is hidden, the text's weight lets it fill the
        // whole row.
        PlaceholderText(
            hasUserMadeRecord = !error.isNetworkDisconnectedError,
            textAlign = TextAlign.Start,
            modifier = Modifier.weight(1f).align(Alignment.CenterVertically)
        )

        if (!error.isNetworkDisconnectedError) {
            // onTryAgainClick is passed straight through, with no debounce or status check here.
            Button(
                onClick = onTryAgainClick,
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.buttonColors(containerColor = DownloadColors.buttonBackground), contentPadding = PaddingValues(28.dp, 10.dp, 26.dp, 10.dp)
            ) {
                retryButtonContent()
            }
        }
    }
}
