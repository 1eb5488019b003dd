/*
 * Builds a panel saying a file could not be opened and offering a button to pick one. The panel
 * shows a headline and a fixed failure line, then the caller's title, then an optional message.
 * The button passes the caller's onOpenFile callback to the file host, which is read from
 * LocalFileHost during composition, instead of calling it directly.
 */
package app.editor

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.files.LocalFileHost
import app.theme.AppColors

/**
 * titleRes goes straight to stringResource, so it must be a string resource id; only messageRes
 * may be left out.
 */
@Composable
fun FilePickerContent(
    onOpenFile: () -> Unit,
    modifier: Modifier,
    titleRes: Int,
    @StringRes messageRes: Int? = null
) {
    // Read during composition; the open-file click hands it the callback.
    val fileHost = LocalFileHost.current

    // Only the top corners are rounded. Clip comes before padding, so the 20dp inset lies inside
    // the clipped shape.
    Column(
        modifier = Modifier
            .clip(
                RoundedCornerShape(
                    topStart = 10.dp,
                    topEnd = 10.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            )
            .fillMaxWidth()
            .padding(
                horizontal = 20.dp,
                vertical = 20.dp
            )
    ) {
        Text(
            text = stringResource(R.string.file_picker_headline),
            modifier = Modifier.padding(bottom = 5.dp),
            style = MaterialTheme.typography.subtitle1
        )

        Text(
            text = stringResource(R.string.open_file_failed),
            style = MaterialTheme.typography.body1,
        )

        Text(
            text = stringResource(titleRes),
            style = MaterialTheme.typography.body1,
        )

        // A null messageRes adds no Text, so the button follows the title directly.
        messageRes?.let { res ->
            Text(
                text = stringResource(res),
                style = MaterialTheme.typography.body1,
            )
        }

        // The click lambda uses the fileHost captured during composition and hands onOpenFile to
        // its open call.
        Button(
            onClick = { fileHost.open(onOpenFile) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 30.dp,
                    vertical = 10.dp
                ),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.f(),
                contentColor = AppColors.openFileButtonContent
            ),
            contentPadding = PaddingValues(14.dp),
        ) {
            // This is the same open_file label that ButtonLambdas uses for its submit content.
            Text(
                text = stringResource(R.string.open_file)
            )
        }
    }
}
