/*
 * Shows a delete confirmation: a heading question, an explanatory line, then a row with
 * equal-width cancel and delete buttons. It holds no state, and each button only calls the
 * matching callback passed in by the caller.
 */
package app.ui.dialog2

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * The caller's modifier is applied first, then full width and 20dp padding on all sides.
 */
@Composable
fun ConfirmDeleteDialog(
    modifier: Modifier = Modifier,
    deleteAction: () -> Unit,
    cancelAction: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading uses h6 text, and the explanation below it uses smaller body2 text.
        val s = stringResource(R.string.sheet_delete_content_ask)

        // Only bottom padding is non-zero, leaving 16dp between the heading and the explanation.
        Text(
            s,
            Modifier.padding(top = 0.dp, start = 0.dp, bottom = 16.dp, end = 0.dp),
            style = MaterialTheme.typography.h6
        )
        val s2 = stringResource(R.string.sheet_delete_content_info_2)

        // The 28dp bottom gap separates the explanation from the button row.
        Text(
            s2,
            Modifier.padding(top = 0.dp, start = 0.dp, bottom = 28.dp, end = 0.dp),
            style = MaterialTheme.typography.body2
        )
//取消和确定按钮


        Row(
            Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {


            // PaddingValues takes start, top, end and bottom in that order, so this gives 14dp on
            // all four sides.
            val contentPadding1 = PaddingValues(start = 14.dp, top = 14.dp, 14.dp, 14.dp)

            // Both buttons use weight 1, so they split the row width minus the 8dp spacer equally.
            val modifier1 = Modifier.weight(1f)
            // The cancel button has zero elevation and 8dp rounded corners, colored with the
            // cancel button colors.
            Button(
                onClick = {
                    cancelAction()
                },
                modifier = modifier1,
                elevation = ButtonDefaults.elevation(0.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(AppColors.cancelButton, AppColors.cancelButtonText),
                contentPadding = contentPadding1,
                content = {

                    Text(stringResource(R.string.cancel))

                }
            )

            // Fixed 8dp gap between the two buttons.
            Spacer(modifier = Modifier.size(8.dp))

            val contentPadding = PaddingValues(start = 14.dp, top = 14.dp, 14.dp, 14.dp)

            // Inside a Row, the weight sets this button's width, so fillMaxWidth only fills the
            // weighted share and the button matches the cancel width.
            Button(
                onClick = {
                    deleteAction()
                },
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .weight(1f),
                elevation = ButtonDefaults.elevation(0.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(AppColors.deleteButton, MaterialTheme.colors.onPrimary),
                contentPadding = contentPadding,
                content = {

                    Text(stringResource(R.string.delete))

                }
            )
        }
    }
}
