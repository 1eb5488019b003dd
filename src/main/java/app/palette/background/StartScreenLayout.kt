/*
 * Lays out the start screen for adding a background: a header row with an icon and title, two
 * lines of body text, and a row of two equal-width buttons. The left button invokes i and the
 * right invokes n, with their contents taken from StartScreenButtonContent. Only the outer column
 * takes the caller's modifier, and 20 dp padding surrounds everything.
 */
package app.palette.background

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R.drawable
import app.R.string
import app.compose4.InputField
import app.designsystem.AppColors
import app.ui.download.SwitchingCallbackA
import app.editor.NamedAction

/**
 * The caller's modifier applies only to the outer column; the inner rows start from a fresh
 * Modifier, so caller settings do not reach them.
 */
@Composable
fun StartScreenContent(
    modifier: Modifier = Modifier,
    n: NamedAction,
    i: SwitchingCallbackA,
) {
    Column(
        modifier = modifier.fillMaxWidth(fraction = 1f).padding(20.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(fraction = 1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Sized to 24 dp with an 8 dp end gap so the title starts just after it.
            InputField(drawable.headerIcon, null, modifier = Modifier.padding(end = 8.dp).size(24.dp))
            Text(stringResource(string.addBackgroundPrompt), color = AppColors.titleText, style = MaterialTheme.typography.h6)
        }
        // Top padding of 16 dp separates the body from the header; the next line has none, so the
        // two lines stack directly.
        Text(stringResource(string.adviceText2), modifier = Modifier.padding(top = 16.dp), color = AppColors.bodyText)
        Text(stringResource(string.maxSizeLIst), color = AppColors.bodyText)

        Row(
            modifier = Modifier.fillMaxWidth(fraction = 1f).padding(top = 28.dp)
        ) {
            // Both buttons have weight 1f, so the row splits evenly. With a 300 dp row each slot
            // is 150 dp; the end padding shrinks the first button to 134 dp, which leaves a 16 dp
            // gap.
            Button(
                onClick = { i() },
                modifier = Modifier.weight(1f).padding(end = 16.dp),
                shape = RoundedCornerShape(8.dp),
                content = StartScreenButtonContent.primary
            )
            // Only this button overrides colors; the left one keeps the default button colors.
            Button(
                onClick = { n() },
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.buttonBackground, contentColor = AppColors.buttonContent),
                content = StartScreenButtonContent.secondary
            )
        }
    }
}
