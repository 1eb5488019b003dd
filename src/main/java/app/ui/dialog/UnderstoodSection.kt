/*
 * Builds an acknowledgement panel stacked in one centred column: header image, title, centred body
 * text and a single button. The panel keeps no state. It only reports the button press through the
 * callback it is given, so the caller decides what happens when the user confirms, such as closing
 * the dialog.
 */
package app.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ai.ralrevia.app.R
import app.theme.AppColors

@Composable
fun UnderstoodSection(
    onUnderstoodClick: () -> Unit
) {
    // The 32dp side padding is applied inside the full width, so all children, including the
    // button, get the width minus 64dp.
    Column(
        modifier = Modifier
            .fillMaxWidth(fraction = 1.0f)
            .padding(horizontal = 32.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ContentScale.None draws the drawable at its own size without scaling. A header wider
        // than the padded column is cropped rather than shrunk.
        Image(
            painter = painterResource(R.drawable.img_dialog_header),
            contentDescription = null,
            contentScale = ContentScale.None
        )

        // Gaps are 8dp, 8dp, then 28dp, so the button sits visibly apart from the text above it.
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = stringResource(R.string.got_it_title),
            color = AppColors.TitleText,
            style = MaterialTheme.typography.h6
        )

        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = stringResource(R.string.got_it_body),
            color = AppColors.BodyText,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2
        )

        Spacer(modifier = Modifier.size(28.dp))

        // The button uses buttonColors with a custom background, which gives this text button a
        // filled look. Its padding of 44dp on each side and 16dp top and bottom sets its minimum
        // size around the label.
        TextButton(
            onClick = { onUnderstoodClick() },
            colors = ButtonDefaults.buttonColors(
                backgroundColor = AppColors.ButtonBackground
            ),
            contentPadding = PaddingValues(
                start = 44.dp,
                top = 16.dp,
                end = 44.dp,
                bottom = 16.dp
            )
        ) {
            Text(text = stringResource(R.string.understood))
        }
    }
}
