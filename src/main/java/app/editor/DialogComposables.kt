/*
 * Builds a vertical action menu in Compose: a one-line, ellipsized title followed by five tappable
 * icon-and-label rows separated by 1dp dividers. ActionMenu wraps each handler in a remembered
 * click lambda and passes it to IconButtonRow. IconButtonRow lays out an icon, a spacer and the
 * label, and runs the lambda when the row is clicked, so handlers run only on click.
 */
package app.editor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.actions.ActionInvoker
import app.ui.actions.ShareActionHandler
import app.ui.actions.ShareItemRunner
import app.ui.actions.ShowNotice
import app.ui.actions.ThreeFieldActionRunner
import app.compose4.IconLabel
import app.theme.AppColors

@Composable
fun ActionMenu(
    text: String,
    showNotice: ShowNotice,
    shareHandler: ShareActionHandler,
    threeField: ThreeFieldActionRunner,
    shareItem: ShareItemRunner,
    invoker: ActionInvoker,
    modifier: Modifier,
) {
    // The column's 12dp vertical padding adds to the title's own 12dp vertical padding, which puts
    // 24dp of space above the title text.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
    ) {
        // Section title
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            color = AppColors.labelText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.h6,
        )

        // Because remember is keyed on the handler, it returns the same lambda on each
        // recomposition until showNotice itself changes, so the row gets a stable onClick; the
        // rows below repeat this pattern.
        IconButtonRow(R.string.batch_share_title, R.drawable.ic_share_black, remember(showNotice) { { showNotice.invoke() } })

        Divider(modifier = Modifier.fillMaxWidth().height(1.dp), color = AppColors.divider)

        IconButtonRow(R.string.login_hint, R.drawable.ic_screen_capture, remember(shareHandler) { { shareHandler.invoke() } })
        Divider(modifier = Modifier.fillMaxWidth().height(1.dp), color = AppColors.divider)

        IconButtonRow(R.string.hint_dialog_title, R.drawable.ic_info, remember(threeField) { { threeField.invoke() } })
        Divider(modifier = Modifier.fillMaxWidth().height(1.dp), color = AppColors.divider)

        // Unlike the other rows, this one sets both the label and the icon to AppColors.iconTint
        // instead of the rowText and rowIcon defaults.
        IconButtonRow(R.string.switch_editor_title, 2131165437, remember(shareItem) { { shareItem.invoke() } }, textColor = AppColors.iconTint, iconTint = AppColors.iconTint)

        Divider(modifier = Modifier.fillMaxWidth().height(1.dp), color = AppColors.divider)

        IconButtonRow(R.string.about_section_title, R.drawable.ic_play_arrow, remember(invoker) { { invoker.invoke() } })
    }
}

/**
 * Draws one full-width tappable row; the caller's modifier is applied first, so its effects sit
 * outside the click area and the padding.
 */
@Composable
fun IconButtonRow(
    textRes: Int,
    iconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    textColor: Color = AppColors.rowText,
    iconTint: Color = AppColors.rowIcon,
) {
    // Click handling is applied before padding, so taps on the padded margin also trigger onClick.
    Row(
        modifier
            .fillMaxWidth()
            .safeClickableIndicated { onClick() }
            .padding(start = 8.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The modifier asks for a 24dp icon inside 8dp start, top and bottom padding, a box 32dp
        // wide and 40dp tall; with the row's 12dp vertical padding, a row is at least 64dp high.
        IconLabel(
            iconRes,
            null,
            Modifier
                .padding(start = 8.dp, top = 8.dp, bottom = 8.dp)
                .size(24.dp),
            iconTint,
        )
        Spacer(Modifier.width(12.dp))
        Text(
            text = stringResource(textRes),
            color = textColor,
            style = MaterialTheme.typography.subtitle1,
        )
    }
}
