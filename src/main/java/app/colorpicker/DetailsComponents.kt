/*
 * Draws a padded details panel with a title, a body text and a row of two equal-width buttons. The
 * first button runs the given SimpleAction through invoke(), and the second calls onSecondary() on
 * the ActionCallback. Neither callback runs during composition; each runs only when its button is
 * clicked. Both buttons are flat, with 8 dp corners and 14 dp inner padding, and differ only in
 * their colors.
 */
package app.colorpicker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.DetailsAccentButtonBackground
import app.theme.DetailsButtonBackground
import app.theme.DetailsButtonContent
import app.ui.screen.SimpleAction
import app.ui.handlers.ActionCallback
import com.cvsm.app.R

@Composable
fun DetailsContent(action: SimpleAction, callbacks: ActionCallback) {
    // The 20 dp padding on every side narrows the button row as well, so the buttons share the
    // panel width minus 40 dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp)
    ) {
        // The bottom paddings on the two texts set the gaps: 16 dp under the title and 28 dp under
        // the body, above the buttons.
        Text(stringResource(R.string.details_title),
        modifier = Modifier
            .padding(bottom = 16.dp),
        style = MaterialTheme.typography.h6
        )
        Text(stringResource(R.string.details_body),
        modifier = Modifier
            .padding(bottom = 28.dp),
        style = MaterialTheme.typography.body2)
        Row(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // weight(1f) on both buttons splits the row width left after the 8 dp spacer equally,
            // so a 360 dp row gives each button 176 dp.
            Button(
                contentPadding = PaddingValues(14.dp),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                modifier = Modifier
                    .weight(1f),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = DetailsButtonBackground,
                    contentColor = DetailsButtonContent
                ),
                shape = RoundedCornerShape(8.dp),
                onClick = { action.invoke() }
            ) { Text("") }
            // This fixed gap is taken out of the row width before the weights divide what remains.
            Spacer(modifier = Modifier.size(8.dp))
            // In a Row, weight fixes this button's width to its share, so the fillMaxWidth before
            // it adds no extra width. Unlike the first button, its content color comes from the
            // theme's onPrimary.
            Button(
                contentPadding = PaddingValues(14.dp),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = DetailsAccentButtonBackground,
                    contentColor = MaterialTheme.colors.onPrimary
                ),
                shape = RoundedCornerShape(8.dp),
                onClick = { callbacks.onSecondary() }
            ) { Text("") }
        }
    }
}
