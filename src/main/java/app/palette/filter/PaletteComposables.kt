/*
 * Holds the palette's top bar, bottom bar, dialog and overlay composables as lambda fields;
 * @JvmField exposes each one to Java callers as a static field with no getter.
 */
package app.palette.filter

import androidx.compose.runtime.Composable
import app.palette.bottombar.PaletteBottomBar
import app.palette.dialog.PaletteDialog
import app.palette.overlay.PaletteOverlay
import app.palette.topbar.PaletteTopBar

object PaletteComposables {
    @JvmField
    val bottomBarContent: @Composable () -> Unit = { PaletteBottomBar() }

    @JvmField
    val dialogContent: @Composable () -> Unit = { PaletteDialog() }

    @JvmField
    val overlayContent: @Composable () -> Unit = { PaletteOverlay() }

    @JvmField
    val topBarContent: @Composable () -> Unit = { PaletteTopBar() }
}
