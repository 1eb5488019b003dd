/*
 * Four composables each wrap a Material SnackbarHost that draws whatever snackbar the caller's
 * SnackbarHostState is currently showing, using its message as the main text. Nothing is stored
 * here: the caller owns the host state and must call showSnackbar on it for anything to appear.
 * The action variants only forward taps to the lambdas they are given. Bottom spacing is either
 * plain padding or a pixel value handed to PaddedMeasurePolicy through a layout modifier.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * The message parameter is the action label, not the snackbar text, which comes from the host
 * state.
 */
@Composable
fun SnackbarWithAction(
    snackbarHostState: SnackbarHostState,
    padding: Dp,
    message: String?,
    onActionClick: () -> Unit
) {
    // The bottom padding lifts the snackbar by the given amount above the bottom edge of the host.
    SnackbarHost(
        snackbarHostState,
        Modifier.padding(start = 20.dp, end = 20.dp, bottom = padding)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.SnackbarBackground, RoundedCornerShape(5.dp))
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weight 1f the message only gets the width left once the spacer and label are
            // measured, so a long message is cut off with an ellipsis rather than pushing the
            // label out of the row.
            Text(
                it.message,
                Modifier.weight(1f),
                AppColors.SnackbarText,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.body2
            )
            // The action label is only shown when one is given
            if (message != null) {
                Spacer(Modifier.width(16.dp))
                // Because clickable comes before padding, the tappable area and the background
                // both include the 8.dp horizontal padding.
                Text(
                    message,
                    Modifier
                        .background(MaterialTheme.colors.surface, MaterialTheme.shapes.small)
                        .clickable { onActionClick() }
                        .padding(horizontal = 8.dp),
                    AppColors.SnackbarAction,
                    style = MaterialTheme.typography.caption
                )
            }
        }
    }
}

/**
 * Every parameter has a default, and callback is a nullable TextAlign passed straight to
 * textAlign, so null keeps the Text's default alignment. With maxLines at 1, longer messages end
 * in an ellipsis.
 */
@Composable
fun SnackbarWithOptions(
    snackbarHostState: SnackbarHostState,
    padding: Dp = 0.dp,
    maxLines: Int = 1,
    callback: TextAlign? = null,
    fillMaxWidth: Boolean = false
) {
    SnackbarHost(
        snackbarHostState,
        Modifier.padding(start = 20.dp, end = 20.dp, bottom = padding)
    ) {
        // The flag switches the snackbar to the alternate colors
        Column(
            Modifier
                .fillMaxWidth()
                .background(
                    if (fillMaxWidth) AppColors.SnackbarAccentBackground else AppColors.SnackbarBackground,
                    RoundedCornerShape(5.dp)
                )
        ) {
            // The text fills the width, so the alignment has room to act; Center, for example,
            // centres the text between the 16.dp side paddings.
            Text(
                it.message,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                if (fillMaxWidth) AppColors.SnackbarAccentText else AppColors.SnackbarText,
                textAlign = callback,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                style = MaterialTheme.typography.body2
            )
        }
    }
}

@Composable
fun SnackbarWithPadding(
    snackbarHostState: SnackbarHostState,
    padding: Dp
) {
    // The Dp padding is turned into pixels with the current density, so 8.dp at density 2.0
    // becomes 16f.
    SnackbarHost(
        snackbarHostState,
        Modifier
            .padding(horizontal = 20.dp)
            .layout(PaddedMeasurePolicy(with(LocalDensity.current) { padding.toPx() }, true))
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(AppColors.SnackbarBackground, RoundedCornerShape(5.dp))
        ) {
            Text(
                it.message,
                Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                AppColors.SnackbarText,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.body2
            )
        }
    }
}

/**
 * Unlike in SnackbarWithOptions, fillMaxWidth here is forwarded to PaddedMeasurePolicy and does
 * not change the colours.
 */
@Composable
fun SnackbarWithMessage(
    snackbarHostState: SnackbarHostState,
    fillMaxWidth: Boolean,
    padding: Dp,
    message: String,
    callback: () -> Unit
) {
    SnackbarHost(
        snackbarHostState,
        Modifier
            .padding(horizontal = 16.dp)
            .layout(PaddedMeasurePolicy(with(LocalDensity.current) { padding.toPx() }, fillMaxWidth))
    ) {
        // The message is centred, while the full-width link below uses TextAlign.End to sit on the
        // right.
        Column(
            Modifier
                .fillMaxWidth()
                .background(AppColors.SnackbarBackground, RoundedCornerShape(5.dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                it.message,
                Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp),
                AppColors.SnackbarText,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.body2
            )
            // Clickable comes before padding, so the tap target covers the full width, including
            // the end and bottom padding.
            Text(
                message,
                Modifier
                    .fillMaxWidth()
                    .clickable { callback() }
                    .padding(end = 12.dp, bottom = 8.dp),
                AppColors.SnackbarLink,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.button
            )
        }
    }
}
