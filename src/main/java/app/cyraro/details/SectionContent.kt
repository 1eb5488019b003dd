/*
 * Adds a fixed 20dp gap, then a full-width wrapping row of keyword chips drawn by
 * ItemLabelsContent.
 */
package app.cyraro.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cyraro.keywords.Keyword

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ColumnScope.SectionContent(sections: ArrayList<Keyword>) {
    // The spacer is added even when sections is empty, so the 20dp gap stays with no chips below
    // it.
    Spacer(modifier = Modifier.height(20.dp))

    // Horizontal spacing comes only from each chip's 8dp end padding. This row sets only the 8dp
    // gap between wrapped lines.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp) // Vertical spacing between rows
    ) {
        ItemLabelsContent(sections)
    }
}
