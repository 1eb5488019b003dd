/*
 * Supplies the parts of a one-time-code input. A text toolbar that shows nothing, an effect that
 * reports on every frame whether the soft keyboard is visible, and a field that renders its text
 * input with that toolbar installed, so no copy, paste or select menu can appear.
 */
package app.compose4

import android.view.ViewTreeObserver.OnPreDrawListener
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.platform.TextToolbarStatus
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

// A text toolbar that never shows, so the OTP field offers no copy/paste menu.
private val HiddenTextToolbar = object : TextToolbar {
    override val status: TextToolbarStatus
        get() = TextToolbarStatus.Hidden

    override fun hide() {}

    // Every callback is dropped, so a long press neither opens a menu nor copies or pastes
    // anything.
    override fun showMenu(
        rect: Rect,
        onCopyRequested: (() -> Unit)?,
        onPasteRequested: (() -> Unit)?,
        onCutRequested: (() -> Unit)?,
        onSelectAllRequested: (() -> Unit)?,
    ) {}
}

@Composable
fun OnPreDrawEffect(
    onChange: (Boolean) -> Unit,
) {
    val view = LocalView.current
    // Keyed on Unit, so the listener is added once when the effect enters composition and removed
    // when it leaves; the onChange captured at that moment is the one called.
    DisposableEffect(Unit) {
        val listener =
            OnPreDrawListener {
                // Missing root insets, such as before the view is attached, count as keyboard
                // hidden; returning true lets the frame go on to draw.
                val imeVisible = ViewCompat.getRootWindowInsets(view)
                    ?.isVisible(WindowInsetsCompat.Type.ime()) == true
                onChange(imeVisible)
                true
            }

        view.viewTreeObserver
            .addOnPreDrawListener(
                listener,
            )

        onDispose {
            view.viewTreeObserver
                .removeOnPreDrawListener(
                    listener,
                )
        }
    }
}

@Composable
fun OtpField(
    otp: String,
    isError: Boolean,
    onOtpChange: (String) -> Unit,
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier,
) {
    CompositionLocalProvider(
        LocalTextToolbar provides HiddenTextToolbar,
    ) {
        TextFieldContent(otp, modifier, focusRequester, onOtpChange, isError)()
    }
}
