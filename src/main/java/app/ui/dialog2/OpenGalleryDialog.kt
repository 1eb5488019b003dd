/*
 * Builds the body of a gallery prompt: a heading, an input field with a gallery icon, three
 * captions, and a button that opens the gallery. The content column is capped at 80% of the screen
 * height and scrolls vertically once its children need more room. Only the button reports back to
 * the caller, through onOpenGalleryClick; no other element here is given a callback.
 */
package app.ui.dialog2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ai.ralrevia.app.R
import app.ui3.DualColorCaption
import app.compose4.InputField
import app.theme.AppColors

/**
 * Serves only as a namespace for the composable and holds no fields.
 */
object OpenGalleryDialog {
    @Composable
    fun OpenGalleryDialogContent(
        modifier: Modifier = Modifier,
        onOpenGalleryClick: () -> Unit
    ) {
        // Reading the current configuration makes this composable recompose when it changes, such
        // as on rotation.
        val configuration = LocalConfiguration.current
        // Content may take at most 80% of the screen height and scrolls beyond that
        val percentHeightDp by remember(configuration.screenHeightDp) {
            // Because remember is keyed on screenHeightDp, the cap is recomputed only when the
            // screen height changes. For example, an 800dp screen gives a 640dp cap.
            mutableStateOf((configuration.screenHeightDp * 0.80f).dp)
        }

        // Remembered scroll state keeps the scroll position across recompositions.
        val scrollState = rememberScrollState()

        // Order matters. heightIn comes before verticalScroll, so the scrolling viewport gets a
        // bounded height while its content may be taller.
        val heightModifier = Modifier
            .fillMaxWidth()
            .heightIn(max = percentHeightDp)
            .verticalScroll(scrollState)

        // The padding is chained after verticalScroll, so it applies to the scrolled content and
        // moves with it rather than framing the viewport.
        Column(
            modifier = heightModifier
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.open_gallery_text),
                color = AppColors.titleColor,
                style = MaterialTheme.typography.subtitle1,
                modifier = Modifier.padding(vertical = 12.dp)
            )
            InputField(
                icon = R.drawable.open_gallery,
                label = null,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.height(12.dp))
            // The three captions get the same accent and text colors in the same order and differ
            // only in their string resource.
            DualColorCaption(
                stringResource(R.string.open_gallery_what_text),
                AppColors.accentColor,
                AppColors.textColor,
                MaterialTheme.typography.body2
            )
            Spacer(Modifier.height(8.dp))
            DualColorCaption(
                stringResource(R.string.open_gallery_source_text),
                AppColors.accentColor,
                AppColors.textColor,
                MaterialTheme.typography.body2
            )
            Spacer(Modifier.height(8.dp))
            DualColorCaption(
                stringResource(R.string.save_photos_source_text),
                AppColors.accentColor,
                AppColors.textColor,
                MaterialTheme.typography.body2
            )
            Spacer(Modifier.height(16.dp))

            // Only the background is overridden; the content color is left to the library default.
            val buttonColors = ButtonDefaults.buttonColors(backgroundColor = AppColors.accentColor)

            // The 20dp bottom padding adds to the column's own 12dp vertical padding, leaving 32dp
            // under the button at the end of the scroll.
            Button(
                onClick = onOpenGalleryClick,
                modifier = Modifier
                    .padding(bottom = 20.dp)
                    .fillMaxWidth(),
                colors = buttonColors,
                content = {
                    Text(text = stringResource(R.string.open_gallery_text_big))
                }
            )
        }
    }
}
