/*
 * Builds the new-version dialog body: a fixed header of image, title and description, then a
 * scrolling list of release notes, then a row with Later and Update buttons. Its height is capped
 * from the current screen height. The note list is weighted, so it takes only the height left
 * after the fixed parts, and long lists scroll while the header and buttons stay in view. The
 * composable keeps no state of its own and sends each button press to its own callback.
 */
package app.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ai.ralrevia.app.R
import app.config.entity.ConfigVersionReleaseNoteEntity as UpdateNote
import app.ui.component.UpdateNoteItem
import app.theme.AppColors

@Composable
fun UpdateDialogContent(
    item: List<UpdateNote>,
    onUpdateClick: () -> Unit,
    onLaterClick: () -> Unit
) {
    val configuration = LocalConfiguration.current

    // The dialog may take at most 70% of the screen height.
    val maxHeight by remember(configuration.screenHeightDp) {
        mutableStateOf((configuration.screenHeightDp * 0.7f).dp)
    }

    // heightIn comes before padding, so the 16dp top and bottom padding counts inside the cap. On
    // an 800dp screen, 528dp is left for the children.
    Column(
        modifier = Modifier
            .fillMaxWidth(fraction = 1.0f)
            .heightIn(max = maxHeight)
            .padding(horizontal = 32.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.img_dialog_header),
            contentDescription = null,
            contentScale = ContentScale.None
        )

        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = stringResource(R.string.new_version_title),
            color = AppColors.TitleText,
            style = MaterialTheme.typography.h6
        )

        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = stringResource(R.string.new_version_body),
            color = AppColors.BodyText,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2
        )

        Spacer(modifier = Modifier.size(28.dp))

        // weight(1f) gives the list whatever height remains under the cap after the image, texts,
        // spacers and button row. If this modifier is removed, a long list can push the buttons
        // off the dialog.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(fraction = 1.0f)
                .weight(1.0f),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Items have no key and are identified by position. An empty list leaves the weighted
            // area blank.
            items(item) { note ->
                UpdateNoteItem(note)
            }
        }

        Spacer(modifier = Modifier.size(16.dp))

        // Both buttons have weight 1f, so they split the row's width equally after the 16dp spacer
        // between them.
        Row(
            modifier = Modifier.fillMaxWidth(fraction = 1.0f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Later keeps the default text-button colours. Only Update gets the filled background,
            // which marks it as the main action.
            TextButton(
                onClick = { onLaterClick() },
                modifier = Modifier.weight(1.0f),
                contentPadding = PaddingValues(vertical = 16.dp)
            ) {
                Text(text = stringResource(R.string.later))
            }

            Spacer(modifier = Modifier.size(16.dp))

            TextButton(
                onClick = { onUpdateClick() },
                modifier = Modifier.weight(1.0f),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = AppColors.ButtonBackground
                ),
                contentPadding = PaddingValues(vertical = 16.dp)
            ) {
                Text(text = stringResource(R.string.update))
            }
        }
    }
}
