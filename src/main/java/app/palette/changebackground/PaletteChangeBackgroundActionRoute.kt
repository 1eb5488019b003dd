package app.palette.changebackground

import ai.ralrevia.app.R
import ai.ralrevia.app.features.palette.changeBackground.data.PaletteChangeBackgroundRepository
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.palette.requests.changeBackgroundUsingColor
import image.RemoteImage
import kotlinx.coroutines.launch

/**
 * The change-background action screen, colour mode, on the photo and the mask the start screen
 * made: the offered colours (PaletteColors), the request for the chosen one, and its result in
 * place of the photo. Written: the first commit's action view model and screens, and the sample
 * image and prompt modes, stay out (README).
 */
@Composable
internal fun PaletteChangeBackgroundActionRoute(
    inputImagePath: String,
    maskPath: String,
    repository: PaletteChangeBackgroundRepository,
) {
    val scope = rememberCoroutineScope()
    var selected by remember(maskPath) { mutableStateOf<Color?>(null) }
    var result by remember(maskPath) { mutableStateOf<String?>(null) }
    var loading by remember(maskPath) { mutableStateOf(false) }
    var failed by remember(maskPath) { mutableStateOf(false) }
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        RemoteImage(url = result ?: inputImagePath, modifier = Modifier.fillMaxWidth().weight(1f))
        Row(verticalAlignment = Alignment.CenterVertically) {
            RemoteImage(url = maskPath, modifier = Modifier.size(48.dp))
            Text(stringResource(R.string.choose_color), Modifier.padding(8.dp))
        }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(PaletteColors.colors) { color ->
                val hex = String.format("#%06X", color.toArgb() and 0xFFFFFF)
                Box(
                    Modifier.size(36.dp)
                        .border(if (color == selected) 3.dp else 1.dp, Color.Gray, CircleShape)
                        .padding(3.dp)
                        .background(color, CircleShape)
                        .semantics { contentDescription = hex }
                        .clickable(enabled = !loading) { selected = color }
                )
            }
        }
        if (failed) Text(stringResource(R.string.error_default))
        if (loading) {
            CircularProgressIndicator()
        } else {
            Button(
                enabled = selected != null,
                onClick = {
                    val color = selected ?: return@Button
                    loading = true
                    failed = false
                    scope.launch {
                        val path = changeBackgroundUsingColor(repository, inputImagePath, maskPath, color.toArgb())
                        if (path != null) result = path else failed = true
                        loading = false
                    }
                },
            ) { Text(stringResource(R.string.background_replace)) }
        }
    }
}
