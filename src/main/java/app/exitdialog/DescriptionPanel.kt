/*
 * Draws a full-width panel made of a header row, with an info icon and a localized title, then the
 * caller's description text and a full-width button. The composable holds no state. The text comes
 * from its parameters and string resources, the colors come from AppColors and MaterialTheme, and
 * a click goes straight to onClick.
 */
package app.exitdialog

import ai.ralrevia.app.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Composable
fun DescriptionPanel(description: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null content description makes the icon decorative for accessibility services, so
            // the title text beside it carries the meaning.
            Image(painterResource(R.drawable.baseline_info_24), null)
            Spacer(Modifier.width(8.dp))
            Text(stringResource(R.string.title_desc_exit), color = AppColors.text, style = MaterialTheme.typography.headlineSmall)
        }
        // The 28dp bottom gap is wider than the 16dp under the header, so the button sits apart
        // from the body text.
        Text(
            text = description,
            modifier = Modifier.fillMaxWidth().padding(bottom = 28.dp),
            color = AppColors.text,
            style = MaterialTheme.typography.bodyLarge
        )
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(AppColors.buttonContainer, MaterialTheme.colorScheme.onPrimary),
            elevation = ButtonDefaults.buttonElevation(0.dp),
            contentPadding = PaddingValues(14.dp),
        ) {
            // This label is a literal rather than a string resource, so it stays the same in every
            // locale.
            Text("نصب نسخه نهایی پالت")
        }
    }
}
