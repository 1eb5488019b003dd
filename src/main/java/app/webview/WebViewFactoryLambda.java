/*
 * Picks its behavior by kind, and the same fields hold different types depending on the kind. Kind
 * 0 takes a Context, builds and configures a WebView, stores it in the WebViewState and returns
 * it. Any other kind takes an E2.h_2 result and does one of three things: runs a callback, sets a
 * sheet and calls the navigator, or shows a short message with a storage-permission hint. Each
 * branch casts the fields, so the constructor's arguments must match the kind.
 */
package app.webview;

import ai.ralrevia.app.R;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.palette.background.Callback;
import app.palette.background.SheetType;
import app.ui3.HelperFunctionKt;

import bottomsheet.ScreenNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import w3.A2_2;
import w3.S1_2;

import app.state3.p0_2;

public final class WebViewFactoryLambda implements Function1 {
    public final int kind;
    public final Za.c_2 factory;
    public final Object onCreated;
    public final Object layoutParams;
    public final Object state;
    public final Object chromeClient;
    public final Object viewClient;

    public WebViewFactoryLambda(Za.c_2 factory, Object onCreated, Object layoutParams, Object state, Object chromeClient, Object viewClient, int kind) {
        this.kind = kind;
        this.factory = factory;
        this.onCreated = onCreated;
        this.layoutParams = layoutParams;
        this.state = state;
        this.chromeClient = chromeClient;
        this.viewClient = viewClient;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                Context context = (Context) obj;
                Intrinsics.f(context, "context");
                Function1 factoryFunction = (Function1) factory;
                // If factory is null or returns null, a plain WebView(context) is used instead.
                WebView webView = factoryFunction != null ? (WebView) factoryFunction.invoke(context) : null;
                if (webView == null) {
                    webView = new WebView(context);
                }
                ((Function1) onCreated).invoke(webView);
                webView.setLayoutParams((FrameLayout.LayoutParams) layoutParams);
                WebViewState webViewState = (WebViewState) state;
                Bundle bundle = webViewState.savedState;
                // A saved Bundle, when present, is restored into the new view; without one the
                // view starts fresh.
                if (bundle != null) {
                    webView.restoreState(bundle);
                }
                // The clients are set after onCreated has run, so any clients it put on the view
                // are replaced here.
                webView.setWebChromeClient((WebChromeClient) chromeClient);
                webView.setWebViewClient((WebViewClient) viewClient);
                // The new WebView is stored in the state's progressState holder.
                webViewState.progressState.setValue(webView);
                return webView;
            default:
                E2.h_2 permissionResult = (E2.h_2) obj;
                Intrinsics.f(permissionResult, "it");
                // If E2.i_2.a returns true for the result, the Callback in factory runs. Otherwise
                // the result is cast to E2.h_2.a_2, and its flag a chooses between setting the
                // FileAccessDenied sheet with a navigator call and showing the hint message.
                if (E2.i_2.a(permissionResult)) {
                    ((Callback) factory).invoke();
                } else if (((E2.h_2.a_2) permissionResult).a) {
                    ((p0_2) viewClient).setValue(SheetType.FileAccessDenied.instance);
                    ((ScreenNavigator) onCreated).c();
                } else {
                    // On the message path, scope is read from field b of the S1_2 in layoutParams
                    // and the text from the Context in chromeClient.
                    A2_2 scope = ((S1_2) layoutParams).b;
                    Context resourceContext = (Context) chromeClient;
                    String string = resourceContext.getString(R.string.permission_hint_read_external_storage);
                    Intrinsics.e(string, "getString(...)");
                    HelperFunctionKt.showShortMessage(scope, (Kb.c_2) state, string);
                }
                return Unit.a;
        }
    }
}
