/*
 * Shows the sample category's title, read from a string resource, as text in the theme's body1
 * style.
 */
package app.palette.changebackground

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun StatusTextContent(
    category: SampleCategory
) {
    Text(
        text = stringResource(category.title),
        style = MaterialTheme.typography.body1
    )
}
