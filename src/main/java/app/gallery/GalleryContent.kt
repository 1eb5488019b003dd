package app.gallery

import ai.ralrevia.app.R
import android.Manifest
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation2.Destination
import app.palette.filter.ImageOperation
import app.ui3.getOrPutBundle
import coil.compose.AsyncImage
import app.ui.compose.NavHandle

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
    val check: (Uri) -> Unit = { uri ->
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        runCatching { context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) } }
        val config = type.kind.config
        val min = (config as? RangeBounds.Range)?.min ?: config as? RangeBounds.Min
        val max = (config as? RangeBounds.Range)?.max ?: config as? RangeBounds.Max
        val result = when {
            bounds.outWidth <= 0 || bounds.outHeight <= 0 -> ImageResult.UnreadableImage
            min != null && minOf(bounds.outWidth, bounds.outHeight) < min.inclusiveValue() -> ImageResult.ImageTooSmall(min.inclusiveValue())
            max != null && maxOf(bounds.outWidth, bounds.outHeight) > max.inclusiveValue() -> ImageResult.ImageTooLarge(max.inclusiveValue())
            else -> ImageResult.ValidImage(uri)
        }
        PaletteGalleryViewModel.emitResult(viewModel, result)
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
    val permissions = if (Build.VERSION.SDK_INT >= 33) {
        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
        if (granted.values.any { it }) viewModel.fetchImagesFullAccess()
    }
    val pickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) check(uri)
    }
    LaunchedEffect(Unit) {
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            viewModel.fetchImagesFullAccess()
        } else {
            permissionLauncher.launch(permissions)
        }
    }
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
