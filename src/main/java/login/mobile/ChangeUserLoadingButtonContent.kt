/*
 * Chooses the content of a confirm button: a dots indicator while isSmsSendInProgress is true,
 * otherwise the confirm label.
 */
package login.mobile

import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import app.compose4.DotsContent
import app.ui.actions.ActionDispatcher3

@Composable
fun ChangeUserLoadingButtonContent(
    isSmsSendInProgress: Boolean,
    localDensity: Density,
    confirmButtonWidth: MutableIntState,
) {
    // The dots height is the pixel value in confirmButtonWidth, converted to dp with the given
    // density. While that value is still 0, the dots get zero height.
    when {
        isSmsSendInProgress -> {
            DotsContent(
                modifier = Modifier
                    .height(with(localDensity) { confirmButtonWidth.intValue.toDp() }),
                color = AppColors.confirmProgress,
            )
        }
        else -> {
            Text(
                text = stringResource(R.string.confirm),
                style = MaterialTheme.typography.button,
                color = AppColors.confirmText,
                modifier = Modifier.onGloballyPositioned(
                    remember(confirmButtonWidth) { ActionDispatcher3(4, confirmButtonWidth) }
                ),
            )
        }
    }
}
