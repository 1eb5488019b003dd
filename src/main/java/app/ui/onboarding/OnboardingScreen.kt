/*
 * Shows the onboarding privacy notice as a centered column: a title, an info icon, a warning
 * paragraph and a full-width button. The column is at most 80% of the screen height and scrolls
 * once its content is taller. Pressing the button only calls onUnderstandClick, so the caller
 * decides what happens next.
 */
package app.ui.onboarding

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose4.InputField
import app.theme.AppColors

@Composable
fun content(
    modifier: Modifier = Modifier,
    onUnderstandClick: () -> Unit
) {
    val configuration = LocalConfiguration.current
    // Content may take at most 80% of the screen height
    val maxHeight by remember(configuration.screenHeightDp) {
        mutableStateOf(Dp(configuration.screenHeightDp * 0.8f))
    }

    val scrollState = rememberScrollState()

    // heightIn comes before verticalScroll so the cap limits the visible viewport while the
    // children measure without a height limit; the padding comes after, so it sits inside the
    // scrolled content.
    Column(
        Modifier
            .fillMaxWidth(1f)
            .heightIn(max = maxHeight)
            .verticalScroll(scrollState)
            .padding(16.dp, 16.dp, 16.dp, 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.onboarding_privacy_permissions),
            modifier = Modifier
                .padding(bottom = 24.dp)
                .align(Alignment.CenterHorizontally),
            color = AppColors.onboardingText,
            style = MaterialTheme.typography.titleLarge,
        )
        // In this modifier chain the padding follows size, so the 24 dp bottom gap is taken from
        // inside the 197 dp box rather than added to it.
        InputField(
            icon = R.drawable.ic_info,
            label = null,
            modifier = Modifier.size(197.dp).padding(bottom = 24.dp)
        )
        Text(
            text = stringResource(R.string.warning_onboarding),
            modifier = Modifier.padding(start = 32.dp, end = 32.dp, bottom = 24.dp),
            color = AppColors.onboardingText,
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center
        )
        Button(
            onClick = { onUnderstandClick() },
            shape = RoundedCornerShape(8),
            modifier = Modifier.fillMaxWidth(1f),
            content = ActionButtonStyles.buttonStyle
        )
    }
}
