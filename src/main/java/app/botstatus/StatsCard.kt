/*
 * Shows a conversation as a rounded, bordered card with its title, an optional duration line and a
 * faint chat icon; tapping anywhere calls onClick with the item. formatStats builds the duration
 * line from item.splitDuration(), taking each part's localized text from the Context.
 */
package app.botstatus

import ai.ralrevia.app.R
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.CardBackground
import app.theme.CardBorder
import app.theme.SubtitleText
import app.theme.TitleText
import widgets.DrawableIcon
import app.ui3.DetailedTime
import app.voice.model.Voice2VoiceConversationView

@Composable
fun StatsCard(
    item: Voice2VoiceConversationView,
    onClick: (Voice2VoiceConversationView) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val shape = RoundedCornerShape(16.dp)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(CardBackground, shape)
            .clickable {  onClick.invoke(item)}
            .clip(shape)
            .border(1.dp, CardBorder, shape)
            .padding(start = 12.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the column all width left beside the 48dp icon, so long titles wrap
        // instead of pushing the icon out.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                item.title,
                color = TitleText,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            // The spacer and duration line appear only above one second; at exactly 1000 ms
            // nothing shows.
            if(item.durationMs > 1000) {
                Spacer(Modifier.size(8.dp))
                // Keyed on item, so the string is rebuilt only when a different item is passed.
                val stats by remember(item) { mutableStateOf(formatStats(item.splitDuration(), context)) }
                Text(stats, color = SubtitleText, style = MaterialTheme.typography.bodyLarge)
            }
        }
        DrawableIcon(R.drawable.ic_chat_bubble, null, Modifier.size(48.dp), SubtitleText.copy(alpha = 0.1f))
    }
}

fun formatStats(time: DetailedTime, context: Context) :String {
    // Set once a part is appended, so a delimiter goes only between parts and never leads.
    var needsDelimiter = false
    val b = StringBuilder()
    // Zero parts are skipped: 1 hour, 0 minutes, 5 seconds gives hours text, one delimiter,
    // seconds text; all zero gives an empty string.
    if (time.hours > 0) {
        b.append(context.getString(R.string.time_hours, time.hours))
        needsDelimiter = true
    }

    if (time.minutes > 0) {
        if (needsDelimiter) {
            b.append(context.getString(R.string.time_delimiter))
        }
        b.append(context.getString(R.string.time_minutes, time.minutes))
        needsDelimiter = true
    }
    if (time.seconds > 0) {
        if (needsDelimiter) {
            b.append(context.getString(R.string.time_delimiter))
        }
        // Seconds come last, so needsDelimiter is not set after them.
        b.append(context.getString(R.string.time_seconds, time.seconds))
    }
    return b.toString()
}
