package app.gallery

import ai.ralrevia.app.R
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation2.Destination
import app.palette.filter.ImageOperation
import app.ui3.getOrPutBundle
import coil.compose.AsyncImage
import app.ui.compose.NavHandle
import app.cyraro.gallery.rememberPhotoPermission
import app.ui3.ImgSize
import app.ui3.getImageSize
import kotlinx.coroutines.launch

/**
 * The photo editor's gallery: the device's images (MediaStore) and a tile opening the system photo
 * picker. A picked image goes where [mode] says: NavigateWithUri replaces the gallery with a new
 * filter of [type] on it, Gallery hands the uri back to the screen below in the "paletteGallery"
 * bundle and closes.
 */
@Composable
fun GalleryContent(type: ImageOperation, mode: GalleryMode, backStack: NavHandle<Destination>) {
    val context = LocalContext.current
    val viewModel = hiltViewModel<PaletteGalleryViewModel, PaletteGalleryViewModel.Factory>(
        creationCallback = { factory -> factory.create(type.kind) }
    )
    val images by viewModel.imagesFlow.collectAsStateWithLifecycle()
    val scaffoldState = rememberScaffoldState()
    val onPick: (Uri) -> Unit = { uri ->
        when (mode) {
            GalleryMode.NavigateWithUri -> backStack.replace(Destination.NewFilter(type, uri))
            GalleryMode.Gallery -> {
                getOrPutBundle("paletteGallery") { Bundle() }.putParcelable("paletteGallery", uri)
                backStack.pop()
            }
        }
    }
    // A picked image is checked against the feature's bounds (EditOperation.config) before it is
    // handed on: one that doesn't decode, or whose sides fall outside them, is reported.
    val scope = rememberCoroutineScope()
    val check: (Uri) -> Unit = { uri ->
        scope.launch {
            val (width, height) = runCatching { uri.getImageSize(context) }.getOrDefault(ImgSize(0, 0))
            val config = type.kind.config
            val min = (config as? RangeBounds.Range)?.min ?: config as? RangeBounds.Min
            val max = (config as? RangeBounds.Range)?.max ?: config as? RangeBounds.Max
            val result = when {
                width <= 0 || height <= 0 -> ImageResult.UnreadableImage
                min != null && min.tooSmall(minOf(width, height)) -> ImageResult.ImageTooSmall(min.inclusiveValue())
                max != null && maxOf(width, height) > max.inclusiveValue() -> ImageResult.ImageTooLarge(max.inclusiveValue())
                else -> ImageResult.ValidImage(uri)
            }
            PaletteGalleryViewModel.emitResult(viewModel, result)
        }
    }
    LaunchedEffect(viewModel) {
        for (result in viewModel.eventsFlow) {
            when (result) {
                is ImageResult.ValidImage -> onPick(result.uri)
                is ImageResult.ImageTooSmall -> scaffoldState.snackbarHostState.showSnackbar(context.getString(R.string.image_is_too_small, result.value))
                is ImageResult.ImageTooLarge -> scaffoldState.snackbarHostState.showSnackbar(context.getString(R.string.image_is_too_large, result.value))
                ImageResult.UnreadableImage -> scaffoldState.snackbarHostState.showSnackbar(context.getString(R.string.unexpected_error))
            }
        }
    }
    rememberPhotoPermission { viewModel.fetchImagesFullAccess() }
    val pickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) check(uri)
    }
    BackHandler { backStack.pop() }
    Scaffold(scaffoldState = scaffoldState, snackbarHost = { SnackbarHost(it) }) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            TextButton(onClick = {
                pickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }) {
                Text(stringResource(R.string.choose_from_gallery))
            }
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(4.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                items(images) { image ->
                    AsyncImage(
                        model = image.uri,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxWidth().aspectRatio(1f)
                            .semantics { contentDescription = image.uri }
                            .clickable { check(Uri.parse(image.uri)) },
                    )
                }
            }
        }
    }
}
