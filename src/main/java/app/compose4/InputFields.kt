package app.compose4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import k6.p_2

@Composable
fun InputField(icon: Int, label: String, modifier: Modifier = Modifier, alignment: Alignment = Alignment.Center, colors: ContentScale = ContentScale.Fit, elevation: Float = 1.0F, api: ColorFilter? = null) {
    // The alignment and api arguments are not forwarded; Alignment.Center and null are always
    // passed.
    p_2.a(icon, label, modifier, null, Alignment.Center, colors, elevation, null)
}

@Composable
fun FilePathField(filePath: String, modifier: Modifier, alignment: Alignment = Alignment.Center, colors: ContentScale = ContentScale.Fit, elevation: Float = 1.0F, api: ColorFilter? = null) {
    // Only filePath, modifier and colors reach p_2.a; elevation is fixed at 1.0F.
    p_2.a(filePath, null, modifier, null, Alignment.Center, colors, 1.0F, null)
}
