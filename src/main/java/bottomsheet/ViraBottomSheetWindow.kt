package bottomsheet

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import java.util.UUID

/**
 * The window a [ViraBottomSheet] is drawn in: a full-screen panel over the window of [composeView],
 * holding its own composition (joined to the caller's through [setCustomContent]). The back key
 * calls onBackPressed and, when the properties allow it, onDismissRequest; so does a touch outside
 * the window.
 */
internal class ViraBottomSheetWindow(
    private val properties: SheetProperties,
    private val onDismissRequest: () -> Unit,
    private val onBackPressed: () -> Unit,
    private val composeView: View,
    saveId: UUID
) : AbstractComposeView(composeView.context) {

    private val windowManager =
        composeView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    private var content: @Composable () -> Unit by mutableStateOf({})

    override var shouldCreateCompositionOnAttachedToWindow: Boolean = false
        private set

    init {
        id = android.R.id.content
        setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())
        // Saved state of the sheet's composition is kept under this id.
        setTag(androidx.compose.ui.R.id.compose_view_saveable_id_tag, "ViraBottomSheetWindow:$saveId")
        clipChildren = false
    }

    private val params = WindowManager.LayoutParams().apply {
        gravity = Gravity.BOTTOM or Gravity.START
        type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.MATCH_PARENT
        format = PixelFormat.TRANSLUCENT
        @Suppress("DEPRECATION")
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        title = composeView.context.resources.getString(androidx.compose.ui.R.string.default_popup_window_title)
        token = composeView.applicationWindowToken
        flags = flags and WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES.inv()
        flags = flags or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        val secure = when (properties.windowType) {
            SecureFlagPolicy.SecureOn -> true
            SecureFlagPolicy.SecureOff -> false
            SecureFlagPolicy.Inherit -> isSecureFlagSetOnParent()
        }
        flags = if (secure) flags or WindowManager.LayoutParams.FLAG_SECURE
        else flags and WindowManager.LayoutParams.FLAG_SECURE.inv()
    }

    private fun isSecureFlagSetOnParent(): Boolean {
        val parentParams = composeView.rootView.layoutParams as? WindowManager.LayoutParams
        return parentParams != null &&
            (parentParams.flags and WindowManager.LayoutParams.FLAG_SECURE) != 0
    }

    @Composable
    override fun Content() {
        content()
    }

    fun setCustomContent(parent: CompositionContext? = null, content: @Composable () -> Unit) {
        parent?.let { setParentCompositionContext(it) }
        this.content = content
        shouldCreateCompositionOnAttachedToWindow = true
    }

    fun show(layoutDirection: LayoutDirection) {
        this.layoutDirection = when (layoutDirection) {
            LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
            LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
        }
        windowManager.addView(this, params)
    }

    fun dismiss() {
        setViewTreeLifecycleOwner(null)
        setViewTreeSavedStateRegistryOwner(null)
        windowManager.removeViewImmediate(this)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            val state = keyDispatcherState ?: return super.dispatchKeyEvent(event)
            if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
                state.startTracking(event, this)
                return true
            } else if (event.action == KeyEvent.ACTION_UP && state.isTracking(event) && !event.isCanceled) {
                onBackPressed()
                if (properties.dismissOnBackPress) onDismissRequest()
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_OUTSIDE && properties.dismissOnClickOutside) {
            onDismissRequest()
            return true
        }
        return super.onTouchEvent(event)
    }
}
