/*
 * Holds reusable composable lambdas for the detail screen: icon labels for the empty, error, retry
 * and cancel states, share content for a row, and title and description input fields. Each
 * property is a lambda stored once on the object, so its string resources are resolved only when
 * the lambda runs inside composition.
 */
package melririx.detail

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ai.ralrevia.app.R
import app.compose4.IconLabel
import app.compose4.InputField
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import app.theme.AppColors

object DetailComposables {
    val emptyStateIcon: @Composable () -> Unit = {
        IconLabel(
            R.drawable.ic_headphones,
            stringResource(R.string.empty_state_text),
            Modifier.padding(12.dp)
        )
    }

    val errorStateIcon: @Composable () -> Unit = {
        IconLabel(
            R.drawable.ic_error_circle,
            stringResource(R.string.error_state_text),
            Modifier.padding(12.dp)
        )
    }

    val retryIcon: @Composable () -> Unit = {
        IconLabel(
            R.drawable.ic_refresh,
            stringResource(R.string.retry),
            Modifier.padding(12.dp)
        )
    }

    val cancelIcon: @Composable () -> Unit = {
        IconLabel(
            R.drawable.ic_cancel,
            stringResource(R.string.cancel),
            Modifier.padding(12.dp)
        )
    }

    /**
     * Needs a RowScope receiver, so it can only be invoked from row content; it shows the share
     * string and icon, tinted with the app's button content colour.
     */
    val downloadButtonContent: @Composable RowScope.() -> Unit = {
        TextWithIcon(
            text = stringResource(R.string.share),
            icon = R.drawable.ic_share,
            style = MaterialTheme.typography.button,
            iconTint = AppColors.buttonContent
        )
    }

    /**
     * Both input fields get a fixed 48 dp size from the modifier and differ only in icon and
     * label.
     */
    val titleText: @Composable () -> Unit = {
        InputField(
            icon = R.drawable.ic_title,
            label = stringResource(R.string.title),
            modifier = Modifier.size(48.dp)
        )
    }

    val descriptionText: @Composable () -> Unit = {
        InputField(
            icon = R.drawable.ic_description,
            label = stringResource(R.string.description),
            modifier = Modifier.size(48.dp)
        )
    }
}
