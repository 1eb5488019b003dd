/*
 * Renders a confirmation panel with a heading, a message and a row holding a cancel button and a
 * delete button. The composable keeps no state of its own. Each button calls the lambda passed in
 * by the caller, so what cancelling or deleting does is decided elsewhere. The button labels come
 * from the shared lambdas in DeleteDialogLambdas.
 */
package app.ui.dialog2

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import app.ui.theme.CancelButtonBackground
import app.ui.theme.CancelButtonContent
import app.ui.theme.DeleteButtonBackground

/**
 * Nothing here closes the panel, so hiding it after either action is up to the code behind
 * cancelAction and deleteAction.
 */
@Composable
fun showDeleteConfirm(
    cancelAction: () -> Unit,
    deleteAction: () -> Unit
) {
    // The column fills the width with 20dp padding on every side, and its children start at the
    // left edge.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The heading and message are read from string resources, so they follow the device
        // locale.
        Text(
            text = stringResource(id = R.string.duplicate_heading),
            modifier = Modifier.padding(bottom = 16.dp),
            style = MaterialTheme.typography.h6
        )

        // The 28dp bottom padding sets a larger gap before the button row than the 16dp under the
        // heading.
        Text(
            text = stringResource(id = R.string.duplicate_message),
            modifier = Modifier.padding(bottom = 28.dp),
            style = MaterialTheme.typography.body2
        )

        // Both buttons carry weight 1f, so they split the row width equally whatever the length of
        // their labels.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Zero elevation gives a flat button, and the cancel colours come from fixed theme
            // constants rather than MaterialTheme.
            Button(
                onClick = cancelAction,
                modifier = Modifier.weight(1f),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = CancelButtonBackground,
                    contentColor = CancelButtonContent
                ),
                contentPadding = PaddingValues(14.dp),
                shape = RoundedCornerShape(size = 8.dp),
                content = DeleteDialogLambdas.cancelButtonLambda
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The label colour is MaterialTheme.colors.background, so it follows the current theme
            // while the fill stays the fixed DeleteButtonBackground.
            Button(
                onClick = deleteAction,
                modifier = Modifier.fillMaxWidth().weight(1f),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = DeleteButtonBackground,
                    contentColor = MaterialTheme.colors.background
                ),
                contentPadding = PaddingValues(14.dp),
                shape = RoundedCornerShape(size = 8.dp),
                content = DeleteDialogLambdas.deleteButtonLambda
            )
        }
    }
}
