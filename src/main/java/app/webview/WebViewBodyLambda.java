/*
 * Captures every argument of one WebView composable call, including its FrameLayout layout
 * parameters. When invoked with a Composer and an Integer, it passes them unchanged to WebViewKt.a
 * together with that composer. The Integer is only checked for null. The changed value that is
 * passed on comes from the captured changedBits instead.
 */
package app.webview;

import android.widget.FrameLayout;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.state3.t_2;

public final class WebViewBodyLambda implements nb.p_2 {
    public final WebViewState state;
    public final FrameLayout.LayoutParams layoutParams;
    public final androidx.compose.ui.f_2 modifier;
    public final boolean enabled;
    public final UploadStatus colors;
    public final Function1 onCreate;
    public final Function1 onLoad;
    public final WebViewClient webChromeClient;
    public final WebChromeClient webViewClient;
    public final Function1 onDispose;
    /**
     * Flags captured at construction; the lowest bit is set on each invocation before they go
     * through t_2.a.
     */
    public final int changedBits;

    public WebViewBodyLambda(WebViewState webViewState, FrameLayout.LayoutParams layoutParams, androidx.compose.ui.f_2 modifier, boolean enabled, UploadStatus colors, Function1 onCreate, Function1 onLoad, WebViewClient webChromeClient, WebChromeClient webViewClient, Function1 onDispose, int changedBits) {
        this.state = webViewState;
        this.layoutParams = layoutParams;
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
        // OR-ing in 1 sets the lowest bit, so a captured value of 6 goes in as 7, and 7 stays 7.
        int changed = t_2.a(this.changedBits | 1);
        WebViewKt.a(this.state, this.layoutParams, this.modifier, this.enabled, this.colors, this.onCreate, this.onLoad, this.webChromeClient, this.webViewClient, this.onDispose, composer, changed);
        return Unit.a;
    }
}
