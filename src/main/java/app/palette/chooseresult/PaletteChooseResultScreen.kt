package app.palette.chooseresult

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.navigation2.Destination
import app.ui.compose.NavHandle
import coil.compose.AsyncImage
import java.io.File

/**
 * The results of one request to choose from: [title] above the result images ([imagePaths], local
 * files; [imageUrl] is the request's source image). Back closes the screen.
 */
@Composable
fun PaletteChooseResultScreen(title: String, imagePaths: List<String>, imageUrl: String, backStack: NavHandle<Destination>) {
    BackHandler { backStack.pop() }
    Column(Modifier.fillMaxSize()) {
        Text(title, modifier = Modifier.padding(24.dp))
        LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp), modifier = Modifier.padding(16.dp)) {
            items(imagePaths) { path ->
                AsyncImage(
                    model = File(path),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                )
            }
        }
    }
}
