/*
 * Shows the reference-image picker. When the screen opens, it asks for the photo-read permission
 * and loads all images once that permission is granted. Bucket chips filter a grid that starts
 * with a camera tile. A tap on a picture, or a saved camera shot, sets the view model's processing
 * flag and hands the URI to imageSelectedCoroutine. That flag drops further taps until it is
 * cleared. The camera path first inserts an empty media-store row, and the TakePicture result
 * either keeps that row or deletes it. A picked URI leaves through onUriPicked, which
 * ImagePickerRoute turns into the crop route.
 */
package app.cyraro.gallery

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import ai.ralrevia.app.R
import app.mediastore.MediaStoreBucketView
import app.mediastore.MediaStoreFileView
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import app.theme.AppColors
import app.ui3.NoNavigation
import coil.compose.AsyncImage
import kotlinx.coroutines.launch

/** Whether the gallery may read all pictures, only the ones the user picked, or none. */
enum class PickerState { FULL, PARTIAL, NONE }

/**
 * The banner uses the same color as the picture tiles.
 */
object PickerColors {
    val permissionBanner: Color = AppColors.tileBackground
}

/**
 * The reference-image gallery ("cyraroGallery_screen"): asks for the photo permission, shows the
 * buckets as chips above the grid of the bucket's pictures, a camera tile first; a picked picture
 * that passes the size check goes on to the crop screen.
 */
object PickerScreens {
    @JvmStatic
    @Composable
    fun ImagePickerRoute(navController: NavHostController) {
        // The URI is encoded so its slashes and colons stay one query value in the crop route.
        ImagePickerScreen(hiltViewModel(), { uri -> navController.navigate("cyraroCrop_screen?uri=" + Uri.encode(uri.toString())) }) {
            navController.popBackStack()
        }
    }

    @JvmStatic
    @Composable
    fun ImagePickerScreen(viewModel: CyraroGalleryViewModel, onUriPicked: (Uri) -> Unit, onBack: () -> Unit) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val scaffoldState = rememberScaffoldState()
        // Starts at NONE and only becomes FULL in the permission callback. Nothing here sets
        // PARTIAL.
        val pickerState = remember { mutableStateOf(PickerState.NONE) }
        // Set by ItemClickAction before the camera opens. The TakePicture callback reads it back,
        // since that result carries only a success flag.
        val cameraUri = remember { mutableStateOf<Uri?>(null) }
        val buckets = viewModel.buckets.collectAsState()
        val images = viewModel.images.collectAsState()
        val uiState = viewModel.uiState.collectAsState()
        // Loading is true once access has been granted while uiState is still NoNavigation.
        val isLoading = remember { derivedStateOf { pickerState.value != PickerState.NONE && uiState.value == NoNavigation } }
        // Runs at once when the permission is already granted, otherwise after the user grants it.
        // Either way the full image list is fetched.
        val (permissions, permissionLauncher) = rememberPhotoPermission {
            pickerState.value = PickerState.FULL
            viewModel.fetchImagesFullAccess()
        }
        val takePicture = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
            val uri = cameraUri.value
            // A cancelled or failed shot leaves an empty row in the media store, so that row is
            // deleted.
            if (!saved && uri != null) context.contentResolver.delete(uri, null, null)
            // The processing flag keeps a second result or a grid tap from starting a second check
            // while one is running.
            if (saved && uri != null && !viewModel.processing) {
                viewModel.processing = true
                scope.launch { viewModel.imageSelectedCoroutine(uri, context) }
            }
        }
        // Keyed on Unit, so it runs once when the screen enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) { GalleryLoadEffect(viewModel, scaffoldState, scope, context, onUriPicked).invoke() }
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.all_images)) },
                    navigationIcon = {
                        IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.back)) }
                    },
                )
            },
        ) { padding ->
            MediaPickerContent(padding, pickerState, buckets, viewModel.bucketId, viewModel, permissionLauncher, permissions,
                images, context, cameraUri, takePicture, isLoading)
        }
    }

    /** A bucket chip: the bucket's name, marked while it is the shown bucket. */
    @JvmStatic
    @Composable
    fun SelectableText(text: String, selected: Boolean, onClick: FilterSelectAction, heightIn: Modifier?) {
        // A null heightIn gives a 32 dp minimum height. Clip comes before background so the fill
        // is rounded. Padding comes after clickable so the padded area is part of the tap target.
        Text(
            text = text,
            modifier = (heightIn ?: Modifier.heightIn(min = 32.dp))
                .clip(RoundedCornerShape(16.dp))
                .background(if (selected) AppColors.accent.copy(alpha = 0.2f) else AppColors.tileBackground)
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 6.dp),
        )
    }

    /** The gallery has no picture to show. */
    @JvmStatic
    @Composable
    fun EmptyState(onAction: (() -> Unit)? = null, modifier: Modifier = Modifier) {
        // The text is clickable only when onAction is given.
        Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Text(
                text = stringResource(R.string.empty_state_text),
                modifier = if (onAction != null) Modifier.clickable(onClick = onAction) else Modifier,
            )
        }
    }
}

/**
 * The photo permission (the palette's gallery asks for it too): asked for when it is not granted;
 * [onGranted] runs once it is, at once or on the answer. Gives the permissions and the launcher
 * that asks for them again.
 */
@Composable
fun rememberPhotoPermission(onGranted: () -> Unit): Pair<Array<String>, ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>> {
    // Asks for one permission but returns it as an array, because the launcher uses the
    // multiple-permissions contract.
    val context = LocalContext.current
    // From API 33, image reading needs READ_MEDIA_IMAGES. Earlier versions need
    // READ_EXTERNAL_STORAGE.
    val permissions = arrayOf(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE)
    // A lambda, so every call checks the current grant instead of the value at composition time.
    val granted = { ContextCompat.checkSelfPermission(context, permissions[0]) == PackageManager.PERMISSION_GRANTED }
    // The result map is ignored. The callback checks the grant again and calls onGranted only when
    // it holds, so a refusal does nothing.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        if (granted()) onGranted()
    }
    // Runs once on first composition, either starting the gallery right away or asking for the
    // permission.
    LaunchedEffect(Unit) {
        if (granted()) onGranted() else permissionLauncher.launch(permissions)
    }
    // The caller gets the permissions and the launcher, so it can ask again, for example from a
    // banner.
    return permissions to permissionLauncher
}

/** The bucket chips ("all images" first). */
fun LazyListScope.selectionRowItems(buckets: State<List<Any>>, bucketId: State<Long>, viewModel: CyraroGalleryViewModel) {
    // Each entry must be a MediaStoreBucketView, or the cast throws while the row is built.
    val list = buckets.value
    items(list.size) { index ->
        val bucket = list[index] as MediaStoreBucketView
        // A chip is marked when its id equals the view model's current bucketId.
        PickerScreens.SelectableText(bucket.name, bucket.id == bucketId.value, FilterSelectAction(viewModel, bucket), null)
    }
}

/** The camera tile, then the bucket's pictures; a tap checks the picture's size. */
fun LazyGridScope.mediaGridItems(
    bucketId: State<Long>,
    context: Context,
    cameraUri: androidx.compose.runtime.MutableState<Uri?>,
    takePicture: ManagedActivityResultLauncher<Uri, Boolean>,
    images: State<List<Any>>,
    viewModel: CyraroGalleryViewModel,
) {
    // The bucket id is part of the key, for example "camera5", so the camera tile gets a new
    // identity when the bucket changes.
    item(key = "camera" + bucketId.value) { GalleryItemContent(context, cameraUri, takePicture).invoke(this) }
    // Entries that are not MediaStoreFileView are left out of the grid.
    val files = images.value.filterIsInstance<MediaStoreFileView>()
    // Keyed by file id, so tiles keep their state when the list changes.
    items(files.size, key = { files[it].id }) { index ->
        AsyncImage(
            model = files[index].uri,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f).clickable {
                // Further taps are ignored while a picture is being checked.
                if (!viewModel.processing) {
                    // The flag is set before the launch, so a quick second tap sees it and is
                    // ignored.
                    viewModel.processing = true
                    // The check runs on the IO dispatcher in the view model's scope, so leaving
                    // the composition does not cancel it.
                    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.imageSelectedCoroutine(Uri.parse(files[index].uri), context) }
                }
            },
        )
    }
}

/** The camera tile's tap: a new picture row in the media store, which the camera writes into. */
class ItemClickAction(
    private val context: Context,
    private val uri: androidx.compose.runtime.MutableState<Uri?>,
    private val takePicture: ManagedActivityResultLauncher<Uri, Boolean>,
    private val kind: Int,
) : () -> Unit {
    /**
     * Inserts a new media-store row, stores its URI in the shared state and gives it to the camera
     * as the file to write.
     */
    override fun invoke() {
        val values = ContentValues().apply {
            // The name carries the current time in milliseconds, so two shots get different names.
            put(MediaStore.Images.Media.DISPLAY_NAME, "cyraro_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        // The insert can return null, which leaves the shared URI null.
        uri.value = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        // The camera opens only when the insert gave a URI. The shot's result comes back in the
        // TakePicture callback.
        uri.value?.let(takePicture::launch)
    }
}
