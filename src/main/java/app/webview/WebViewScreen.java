/*
 * Holds the arguments of a WebView composable call that takes no layout parameters. When invoked
 * with a Composer, it replays them into WebViewKt.b, passing that composer and a changed value
 * derived from changedBits.
 */
package app.webview;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.state3.t_2;

public final class WebViewScreen implements nb.p_2 {
    public final WebViewState state;
    public final androidx.compose.ui.f_2 modifier;
    public final boolean enabled;
    public final UploadStatus colors;
    public final Function1 onCreate;
    public final Function1 onLoad;
    public final WebViewClient webChromeClient;
    public final WebChromeClient webViewClient;
    public final Function1 onDispose;
    /**
     * Flags captured at construction; on each invocation the lowest bit is set before they pass
     * through t_2.a.
     */
    public final int changedBits;

    public WebViewScreen(WebViewState state, androidx.compose.ui.f_2 modifier, boolean enabled, UploadStatus colors, Function1 onCreate, Function1 onLoad, WebViewClient webChromeClient, WebChromeClient webViewClient, Function1 onDispose, int changedBits) {
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.onCreate = onCreate;
        this.onLoad = onLoad;
        this.webChromeClient = webChromeClient;
        this.webViewClient = webViewClient;
        this.onDispose = onDispose;
        this.changedBits = changedBits;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For example, a captured 4 is passed on as 5 because 4 | 1 is 5, while an odd value stays
        // the same.
        int changed = t_2.a(this.changedBits | 1);
        WebViewKt.b(this.state, this.modifier, this.enabled, this.colors, this.onCreate, this.onLoad, this.webChromeClient, this.webViewClient, this.onDispose, composer, changed);
        return Unit.a;
    }
}
