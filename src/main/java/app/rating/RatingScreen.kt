/*
 * Shows a rating prompt with five tappable stars plus submit and cancel buttons, reporting the
 * chosen value through callbacks instead of storing it. The selection lives in saveable state, so
 * it survives activity recreation, and each RatingStar only hands its own index back to set it.
 * The submit button stays disabled until a star has been picked.
 */
package app.rating

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ai.ralrevia.app.R
import app.compose4.IconLabel
import app.theme.AppColors
import app.ui3.safeClickable

@Composable
fun RatingScreen(
    serviceName : String,
    onRatingClick: (rating: Int) -> Unit,
    onCancelCLick: () -> Unit
) {

    // -1 means no star has been selected yet
    val rating = rememberSaveable { mutableIntStateOf(-1) }
    // Stars only ever set values 1 to 5, so once any star is tapped this stays true for the rest
    // of the screen's life.
    val canSubmit by remember(rating.intValue) { derivedStateOf { rating.intValue != -1 } }

    Column(Modifier.fillMaxWidth().padding(20.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconLabel(R.drawable.ic_like, null, Modifier, AppColors.accent)
            Spacer(Modifier.width(8.dp))
            Text(
                stringResource(R.string.rating),
                color = AppColors.titleText,
                style = MaterialTheme.typography.headlineSmall)
        }

        Spacer(Modifier.height(24.dp))
        Column(Modifier.fillMaxWidth().padding(8.dp)) {
            Text("به عملکرد سرویس $serviceName چه امتیازی می\u200cدهید؟",
                Modifier.fillMaxWidth(),
                color = AppColors.bodyText,
                style = MaterialTheme.typography.bodyLarge)
            Spacer(Modifier.height(20.dp))

            Row(verticalAlignment = Alignment.Top) {
                // Star i is lit when the selection is at least i, so choosing 3 lights stars 1, 2
                // and 3; weight gives each star equal width.
                for (index in 1..5)
                    RatingStar(index, rating.intValue >= index, { rating.intValue = index }, Modifier.weight(1f))
            }
        }

        Spacer(Modifier.height(28.dp))
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Sends the current selection, which is always 1 to 5 here because the button is
            // disabled while it is still -1.
            Button({ onRatingClick(rating.intValue) },
                Modifier.weight(1f),
                enabled = canSubmit,
                colors = ButtonDefaults.buttonColors(AppColors.buttonBackground),
                contentPadding = PaddingValues(0.dp, 16.dp), content = PaletteButtonLambdas.textButtonLambda)

            Spacer(Modifier.height(16.dp))
            // Cancel ignores the selection entirely and only calls onCancelCLick.
            Button(
                onClick = onCancelCLick,
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.buttonColors(AppColors.secondaryButtonBackground, AppColors.accent),
                contentPadding = PaddingValues(0.dp, 16.dp),
                content = PaletteButtonLambdas.buttonLambda
            )
        }
    }
}

/**
 * Draws one star with its number beneath it; both share a tint that animates between the highlight
 * and inactive colors whenever isSelected flips. The click hands back this star's own index, not a
 * value chosen by the caller.
 */
@Composable
fun RatingStar(index: Int, isSelected: Boolean, onClick: (rating: Int) -> Unit, modifier: Modifier) {
    val tint by animateColorAsState(targetValue = if(isSelected) AppColors.highlight else AppColors.inactive, label = "")

    Column(modifier, Arrangement.Top, Alignment.CenterHorizontally) {

        // The click is debounced through safeClickable. Only the star icon takes the tap; the
        // number under it does not.
        IconLabel(R.drawable.ic_star_full, null, Modifier.safeClickable { onClick(index) }, tint)

        Spacer(Modifier.height(8.dp))
        Text(index.toString(),
            color = tint,
            style = MaterialTheme.typography.bodyMedium)
    }
}
