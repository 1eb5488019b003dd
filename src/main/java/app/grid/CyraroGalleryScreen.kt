package app.grid

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import ai.ralrevia.app.R
import app.cyraro.gallery.CyraroGalleryViewModel
import app.cyraro.gallery.imageSelectedCoroutine
import app.gallery.ImageResult
import app.mediastore.MediaStoreFileView
import coil.compose.AsyncImage
import kotlinx.coroutines.launch

/**
 * The gallery destination ("cyraroGallery_screen"): asks for the photo permission, lists the
 * device's pictures through its view model and checks the tapped one; a usable picture goes on to
 * the crop screen, a rejected one is explained in a toast.
 */
@Composable
fun CyraroGalleryRoute(navController: NavHostController) {
    val viewModel = hiltViewModel<CyraroGalleryViewModel>()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val images by viewModel.images.collectAsState()
    val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) viewModel.fetchImagesFullAccess() else navController.popBackStack()
    }
    LaunchedEffect(Unit) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            viewModel.fetchImagesFullAccess()
        } else {
            permissionLauncher.launch(permission)
        }
    }
    LaunchedEffect(viewModel) {
        for (effect in viewModel.effects) {
            viewModel.processing = false
            when (effect) {
                is ImageResult.ValidImage ->
                    navController.navigate("cyraroCrop_screen?uri=" + Uri.encode(effect.uri.toString()))
                is ImageResult.ImageTooSmall, is ImageResult.ImageTooLarge, ImageResult.UnreadableImage ->
                    Toast.makeText(context, context.getString(R.string.feature_cyraro_bitmap_load_failed), Toast.LENGTH_SHORT).show()
            }
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.all_images)) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.padding(padding).fillMaxSize(),
            contentPadding = PaddingValues(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(images.filterIsInstance<MediaStoreFileView>()) { file ->
                AsyncImage(
                    model = file.uri,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .clickable {
                            if (!viewModel.processing) {
                                viewModel.processing = true
                                scope.launch { viewModel.imageSelectedCoroutine(Uri.parse(file.uri), context) }
                            }
                        },
                )
            }
        }
    }
}
