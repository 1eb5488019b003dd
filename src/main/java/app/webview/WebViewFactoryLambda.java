package app.webview;

import ai.ralrevia.app.R;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.palette.background.Callback;
import app.palette.background.SheetType;
import app.ui3.HelperFunctionKt;

import bottomsheet.ViraBottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material.SnackbarHostState;
import androidx.compose.material.ScaffoldState;

import androidx.compose.runtime.MutableState;

/**
 * One Function1 class shared by two unrelated callbacks; kind selects the branch, and every Object
 * field is cast differently in each branch.
 */
public final class WebViewFactoryLambda implements Function1 {
    public final int kind;
    public final kotlin.Function factory;
    public final Object onCreated;
    public final Object layoutParams;
    public final Object state;
    public final Object chromeClient;
    public final Object viewClient;

    public WebViewFactoryLambda(kotlin.Function factory, Object onCreated, Object layoutParams, Object state, Object chromeClient, Object viewClient, int kind) {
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
        // Kind 0 builds the WebView for a Context; any other kind handles a permission result and
        // always returns Unit.
        switch (kind) {
            case 0:
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                Function1 factoryFunction = (Function1) factory;
                // A caller-supplied factory may produce the view; a null factory or a null result
                // falls back to a plain WebView.
                WebView webView = factoryFunction != null ? (WebView) factoryFunction.invoke(context) : null;
                if (webView == null) {
                    webView = new WebView(context);
                }
                ((Function1) onCreated).invoke(webView);
                webView.setLayoutParams((FrameLayout.LayoutParams) layoutParams);
                WebViewState webViewState = (WebViewState) state;
                Bundle bundle = webViewState.savedState;
                // Saved state is restored only when a bundle exists, before the clients are
                // attached.
                if (bundle != null) {
                    webView.restoreState(bundle);
                }
                webView.setWebChromeClient((WebChromeClient) chromeClient);
                webView.setWebViewClient((WebViewClient) viewClient);
                // Publishes the new view into the state holder so other code can reach it.
                webViewState.progressState.setValue(webView);
                return webView;
            default:
                com.google.accompanist.permissions.PermissionStatus permissionResult = (com.google.accompanist.permissions.PermissionStatus) obj;
                Intrinsics.checkNotNullParameter(permissionResult, "it");
                // Granted runs the callback; a denied result with flag a shows the
                // file-access-denied sheet; anything else shows a short hint message.
                if (com.google.accompanist.permissions.PermissionsUtilKt.isGranted(permissionResult)) {
                    ((Callback) factory).invoke();
                } else if (((com.google.accompanist.permissions.PermissionStatus.Denied) permissionResult).getShouldShowRationale()) {
                    ((MutableState) viewClient).setValue(SheetType.FileAccessDenied.instance);
                    ((ViraBottomSheetState) onCreated).show();
                } else {
                    SnackbarHostState scope = ((ScaffoldState) layoutParams).getSnackbarHostState();
                    Context resourceContext = (Context) chromeClient;
                    String string = resourceContext.getString(R.string.permission_hint_read_external_storage);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    HelperFunctionKt.showShortMessage(scope, (kotlinx.coroutines.CoroutineScope) state, string);
                }
                return Unit.INSTANCE;
        }
    }
}
