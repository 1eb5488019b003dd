package app.compose4

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

// Named for the JVM so the Java restart lambda (LabelContent) can call it despite the Color param.
@JvmName("IconLabel")
@Composable
fun IconLabel(icon: Int, label: String?, modifier: Modifier = Modifier, color: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)) {
    Icon(painter = painterResource(icon), contentDescription = label, modifier = modifier, tint = color)
}
