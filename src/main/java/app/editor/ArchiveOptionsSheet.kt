/*
 * Shows a list of archive actions for one file, or only a looping loader animation while isLoading
 * is true. The loading flag is the only switch: while it is set, no option rows exist, so none can
 * be tapped until the caller clears it. Each option row wraps the caller's callback in a runner
 * object, together with the event handler from the composition, the file name and an integer.
 * OptionRow invokes that object when its area is tapped. The sheet keeps no state of its own and
 * draws whatever the last recomposition passed in.
 */
package app.editor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose4.IconLabel
import app.ui.actions.ShareActionRunner
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import events.LocalEventHandler
import app.gallery.DeferredAction
import theme.gray1
import theme.gray2
import theme.gray3

@Composable
fun ArchiveOptionsSheet(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    onPdfClick: () -> Unit,
    onTextClick: () -> Unit,
    onShareClick: () -> Unit,
    fileName: String
) {

    // Read from the composition local once per composition and handed to all three runners, so
    // they share whichever handler the enclosing tree provides.
    val eventHandler = LocalEventHandler.current
    // The loader composition is requested and remembered on every composition, whether or not
    // isLoading is set.
    val composition =
        rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_loader))

    if (isLoading) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // composition.value stays null until the raw resource has loaded, so this 100 dp box,
            // with 80 dp above and below, can be empty at first. IterateForever keeps it repeating
            // until isLoading turns false and this branch leaves the tree.
            LottieAnimation(
                composition = composition.value,
                modifier = modifier
                    .padding(vertical = 80.dp)
                    .size(100.dp),
                iterations = LottieConstants.IterateForever
            )

        }
    } else {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header block, inset 16 dp horizontally and 12 dp vertically, holding the title and
            // the instruction line.
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.archive_options),
                    style = MaterialTheme.typography.f
                )
                Text(
                    text = stringResource(R.string.choose_option_below),
                    style = MaterialTheme.typography.h
                )

            }

            // Rows appear in the order they are written here: text, PDF, then share, separated by
            // 1 dp gray3 dividers. The trailing integer is passed to the runner unchanged.
            OptionRow(
                iconRes = R.drawable.shared_text_icon,
                text = stringResource(R.string.view_text),
                onClick = ActionRunner(eventHandler, fileName, onTextClick, 0)
            )
            Divider(
                modifier = modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = gray3
            )

            // Same row shape as the text option, but the callback is wrapped in DeferredAction
            // instead.
            OptionRow(
                iconRes = R.drawable.download_pdf_icon,
                text = stringResource(R.string.download_pdf),
                onClick = DeferredAction(eventHandler, fileName, onPdfClick, 1)
            )
            Divider(
                modifier = modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = gray3
            )


            // The last row has no divider after it, so the sheet ends at the share option.
            OptionRow(
                iconRes = R.drawable.email_arrow_icon,
                text = stringResource(R.string.share),
                onClick = ShareActionRunner(eventHandler, fileName, onShareClick, 1)
            )
        }

    }
}

/**
 * The whole full-width Column is the click target, not only the icon or label, so a tap anywhere
 * in the row calls onClick. The icon is given a null content description, which leaves the label
 * text as the row's readable content.
 */
@Composable
fun OptionRow(
    text: String,
    iconRes: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The horizontal insets add up: 8 dp of row padding plus the icon's 12 dp start padding
        // puts the icon 20 dp from the edge, and a 12 dp spacer separates it from the label.
        Row(
            modifier = Modifier.padding(
                horizontal = 8.dp,
                vertical = 12.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconLabel(
                iconRes = iconRes,
                contentDescription = null,
                modifier = Modifier.padding(
                    start = 12.dp,
                    top = 12.dp,
                    bottom = 12.dp
                ),
                color = gray2
            )
            Spacer(
                modifier = Modifier.size(12.dp)
            )
            Text(
                text = text,
                color = gray1,
                style = MaterialTheme.typography.g
            )
        }
    }
}
