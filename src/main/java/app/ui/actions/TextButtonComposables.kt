/*
 * Provides one row-scoped content lambda showing a file-add icon and then the new-concept string,
 * both tinted with AppColors.actionText and spaced 12.dp apart.
 */
package app.ui.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ai.ralrevia.app.R
import app.compose4.IconLabel
import app.theme.AppColors

object TextButtonComposables {

    /**
     * The RowScope receiver matches a Button content slot. The nested Row fills the width with
     * Start arrangement, so the icon and text sit at the left edge and are centred vertically
     * against each other.
     */
    val content: @Composable RowScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconLabel(
                R.drawable.file_add,
                null,
                color = AppColors.actionText,
            )

            Spacer(modifier = Modifier.width(12.dp))

            Text(
                text = stringResource(id = R.string.new_concept),
                color = AppColors.actionText,
                style = MaterialTheme.typography.subtitle1
            )
        }
    }
}
