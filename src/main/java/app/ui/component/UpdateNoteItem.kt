/*
 * Draws one release note as a full-width line of body text in the app's body colour, one such line
 * per note in the update dialog's list.
 */
package app.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.config.entity.ConfigVersionReleaseNoteEntity
import app.theme.AppColors

/** One release note of the update dialog's list, as a bullet line. */
@Composable
fun UpdateNoteItem(note: ConfigVersionReleaseNoteEntity) {
    // Only the note's title is shown, after a bullet and a space; no line limit is set, so a long
    // title wraps across the full width.
    Text(text = "• " + note.title, color = AppColors.BodyText, style = MaterialTheme.typography.body2, modifier = Modifier.fillMaxWidth())
}
