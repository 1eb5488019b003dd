/*
 * Lays out a subtitle, a headline in the active color and a full-width rounded button whose
 * content is the shared continue label; pressing the button calls submitAction.
 */
package app.saver

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ai.ralrevia.app.R
import app.theme.AppColors

@Composable
fun showSubmitRow(
    modifier: Modifier,
    submitAction: () -> Unit,
) {
    val activeColor = AppColors.active
    // The column fills the width with 20 dp padding on every side; its children stack from the top
    // and align to the start.
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.choice),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.primaryText,
            style = MaterialTheme.typography.subtitle1,
        )
        Spacer(Modifier.height(8.dp))
        // The headline uses body1 with only its line height raised to 28 sp.
        Text(
            text = stringResource(R.string.headline),
            color = activeColor,
            style = MaterialTheme.typography.body1.copy(
                lineHeight = 28.sp,
            )
        )
        Spacer(Modifier.height(16.dp))
        // SubmitButtonHolder fits Button's row-scoped content slot directly.
        Button(
            onClick = { submitAction() },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            content = SubmitButtonHolder,
        )
    }
}
