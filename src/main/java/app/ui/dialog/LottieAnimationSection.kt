/*
 * Shows a looping loading animation centred in a full-width column. The animation comes from a raw
 * resource, and the column arranges it in the middle of its width.
 */
package app.ui.dialog

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun LottieAnimationSection() {
    // The composition loads asynchronously and is null until then, so the first frames show
    // nothing inside the reserved 100dp box.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading))

    Column(
        modifier = Modifier.fillMaxWidth(fraction = 1.0f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The area is 80dp padding above, a 100dp square, and 80dp below, so the section is 260dp
        // tall. IterateForever keeps the animation repeating for as long as it is shown.
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .padding(vertical = 80.dp)
                .size(100.dp),
            iterations = LottieConstants.IterateForever
        )
    }
}
