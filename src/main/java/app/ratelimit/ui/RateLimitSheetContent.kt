/*
 * Builds the body of the voice-chat rate-limit sheet from the current limit status and reports the
 * user's dismiss as an event.
 */
package app.ratelimit.ui

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.voice.model.ConversationEvent
import app.voice.model.RateLimitStatus

/**
 * The voice-chat limit sheet: the limit message and the time left, with a button that reports
 * [ConversationEvent.DismissRateLimit]. Shows nothing while no limit is active or the sheet hides.
 */
@Composable
fun RateLimitSheetContent(rateLimit: RateLimitStatus, isVisible: Boolean, onEvent: (ConversationEvent) -> Unit) {
    // Both conditions must hold for anything to be drawn: a hidden sheet, or any status other than
    // RateLimit such as None, leaves the slot empty.
    if (!isVisible || rateLimit !is RateLimitStatus.RateLimit) return
    // The column fills the width with a 24 dp inset and 16 dp between the message and the button,
    // everything centred.
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.v2_rate_limit_voice_chat),
            color = AppColors.TextPrimary,
            style = MaterialTheme.typography.body1,
        )
        // The button only sends DismissRateLimit, and closing the sheet is left to whoever handles
        // that event; its label is the back string.
        Button(onClick = { onEvent(ConversationEvent.DismissRateLimit) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.voice2voice_back))
        }
    }
}
