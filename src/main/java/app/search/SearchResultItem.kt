/*
 * Renders one search hit as a tappable card and reports taps through the caller's callback, which
 * receives the id and the title together.
 */
package app.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.actions.SearchItem

/**
 * One result card of the search grid: the title and the start of the transcript; a tap passes the
 * item's id and title on.
 */
@Composable
fun SearchResultItem(item: SearchItem, onClick: (String, String) -> Unit) {
    // The click modifier comes after fillMaxWidth, so taps register across the card's full width.
    Card(
        modifier = Modifier.fillMaxWidth().clickable { onClick(item.id, item.title) },
        shape = RoundedCornerShape(10.dp),
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            // The title keeps to one line and the transcript to at most three, so a card holds two
            // to four lines of text, and cards with short transcripts come out shorter.
            Text(item.title, style = MaterialTheme.typography.subtitle2, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(item.text, style = MaterialTheme.typography.body2, maxLines = 3, overflow = TextOverflow.Ellipsis)
        }
    }
}
