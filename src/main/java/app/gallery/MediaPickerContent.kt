/*
 * Lays out a media picker screen in a single column. The top part is a media list when access is
 * FULL, or otherwise a banner with a button that requests permissions. Below it, a three-column
 * image grid takes the remaining height, with an empty placeholder and a loading overlay. The
 * passed-in states are read during composition, so changes to hasPermission, galleryImages or
 * loading recompose the parts that depend on them. MediaListContent and MediaGridContent build the
 * list and grid items from the same uri and permissionLauncher.
 */
package app.gallery

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.R
import app.theme.AppColors
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

// --- [1] Контент экрана: разрешения, галерея, загрузка ---
@Composable
fun MediaPickerContent(
    hasPermission: MutableState<MediaAccess>,
    showGallery: MutableState<Boolean>,
    uri: y3.v0_2,
    permissionLauncher: MediaPickerModel,
    requestPermission: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    permissions: Array<String>,
    galleryImages: MutableState<List<Any>>,
    context: Context,
    showPopup: MutableState<Uri>,
    launchMultiplePhotoPicker: ManagedActivityResultLauncher<Uri, Boolean>,
    loading: State<Boolean>,
    scaffoldPadding: PaddingValues,
) {
    // The scaffold padding is applied before fillMaxSize, so everything stays inside the scaffold
    // insets.
    Column(
        modifier = Modifier.padding(scaffoldPadding).fillMaxSize()
    ) {
        // Если есть разрешение — показываем все медиа (галерею)
        if (hasPermission.value == MediaAccess.FULL) {
            // The list is shown only for FULL access; any other MediaAccess value shows the
            // permission banner instead.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                content = MediaListContent(showGallery, uri, permissionLauncher, 0)
            )
        } else {
            // --- кнопка разрешения ---
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clip(MaterialTheme.shapes.b)
                    .background(AppColors.BannerBackground, RectangleShape)
                    .padding(horizontal = 12.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the title whatever width the spacer and button leave, so long
                // text wraps rather than pushing the button out of the row.
                Text(
                    text = stringResource(R.string.permission_media_access_title),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.l
                )

                Spacer(Modifier.width(8.dp))

                // Launches one request for the whole permissions array; the launcher's own result
                // callback receives the resulting map of permission to granted flag.
                Button(
                    onClick = { requestPermission.launch(permissions) },
                    content = {
                        Text("")
                    }
                )
            }
        }

        // This gap separates the top section from the gallery area.
        Spacer(Modifier.size(16.dp))

        // weight(1f) gives the box all the column height left after the top section, and the grid
        // and the overlay share that space.
        Box(
            modifier = Modifier.weight(1f).fillMaxWidth()
        ) {
            // --- [2] Рендерим галерею изображений (основной контент) ---
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // With an empty list the grid only wraps its content height, which leaves room for
                // the placeholder below it; otherwise the grid fills the box. The content padding
                // has no bottom value.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = if (galleryImages.value.isEmpty()) Modifier.wrapContentHeight() else Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    content = MediaGridContent(
                        uri,
                        context,
                        showPopup,
                        launchMultiplePhotoPicker,
                        galleryImages,
                        permissionLauncher
                    )
                )

                // --- пустая заглушка, если галерея пуста и не идёт загрузка ---
                if (galleryImages.value.isEmpty() && !loading.value) {
                    // The placeholder appears only when the list is empty and nothing is loading;
                    // during loading the overlay covers the area instead.
                    EmptyPlaceholder(Modifier.weight(1f))
                }
            }

            // --- [3] Оверлей загрузки поверх галереи, перехватывает нажатия ---
            if (loading.value) {
                // zIndex 2 draws the overlay above the grid. The empty detectTapGestures handler
                // consumes taps so the items underneath cannot be tapped while loading.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.a().copy(alpha = 0.9f), RectangleShape)
                        .zIndex(2f)
                        .pointerInput(Unit) { detectTapGestures { } }
                ) {
                    // The composition comes from a raw resource and may be null until it has
                    // loaded; once loaded, it loops for as long as the overlay is shown.
                    LottieAnimation(
                        composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading)).value,
                        modifier = Modifier.size(100.dp).align(Alignment.Center),
                        iterations = LottieConstants.IterateForever
                    )
                }
            }
        }
    }
}
