package app.palette.editbrush

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ai.ralrevia.app.R
import app.drawing.BrushMode
import app.theme.AppColors

@Composable
fun statusLabel(mode: BrushMode) {
    val style = MaterialTheme.typography.body2
    val label = when (mode) {
        BrushMode.Draw -> {
            val text = stringResource(R.string.draw_mode_off)
            buildAnnotatedString {
                append(text)
                // The span ends at text.lastIndex, which is exclusive, so the final character is
                // left without the base style.
                addStyle(style.toSpanStyle(), 0, text.lastIndex)
                // Emphasise a fixed part of the hint
                addStyle(style.copy(fontWeight = FontWeight(700)).toSpanStyle(), 30, 40)
            }
        }
        BrushMode.Erase -> {
            val text = stringResource(R.string.erase_mode_off)
            buildAnnotatedString {
                append(text)
                addStyle(style.toSpanStyle(), 0, text.lastIndex)
            }
        }
    }
    Text(
        text = label,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        color = AppColors.hint,
        textAlign = TextAlign.Center,
    )
}
