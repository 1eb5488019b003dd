/*
 * Supplies four two-argument functions, chosen by variant. Three turn UI state into saveable forms
 * for listSaver or mapSaver scopes, and one merges a coroutine context element into an accumulated
 * context. Variant 0 stores a focus tracker as a two-item list, variant 1 stores a web view's two
 * strings plus a saved Bundle, and the default stores an exit policy as a one-entry map.
 */
package app.compose4;

import android.os.Bundle;

import android.webkit.WebView;

import androidx.compose.runtime.saveable.SaverScope;

import app.palette.editbrush.ExitPolicy;

import app.webview.WebViewState;

import kotlin.Pair;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SaverFactory implements Function2 {
    public final int variant;

    public SaverFactory(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        switch (i) {
            case 0:
                SaverScope saverScope = (SaverScope) obj;
                FocusTracker focusTracker = (FocusTracker) obj2;
                Intrinsics.f(saverScope, "$this$listSaver");
                Intrinsics.f(focusTracker, "it");
                // The list holds the focus flag first and the o() value of focusedIndexAlias
                // second. Any reader must use the same positions.
                return ab.n_2.P(new Object[]{focusTracker.isFocused(), focusTracker.focusedIndexAlias.o()});
            case 1:
                SaverScope saverScope2 = (SaverScope) obj;
                WebViewState webViewState = (WebViewState) obj2;
                Intrinsics.f(saverScope2, "$this$mapSaver");
                Intrinsics.f(webViewState, "it");
                Bundle bundle = new Bundle();
                WebView webView = (WebView) webViewState.progressState.getValue();
                // Without a WebView the bundle stays empty instead of being left out, so the map
                // always has all three keys.
                if (webView != null) {
                    webView.saveState(bundle);
                }
                return ab.E_2.B(new Pair("pagetitle", (String) webViewState.urlState.getValue()), new Pair("lastloaded", (String) webViewState.titleState.getValue()), new Pair("bundle", bundle));
            case 2:
                CoroutineContext acc = (CoroutineContext) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                CoroutineContext result = element;
                Intrinsics.f(acc, "acc");
                Intrinsics.f(result, "element");
                // remaining is acc after L0 with the element's key. If that equals the empty
                // context, the element alone is returned.
                CoroutineContext remaining = acc.L0(element.getKey());
                EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
                if (remaining != emptyContext) {
                    ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
                    // If remaining yields no interceptor, the element and remaining are joined
                    // directly. If it does, the interceptor goes first in the outer db.d_2,
                    // wrapping either the element alone or the element joined with what is left
                    // after L0 with the interceptor key.
                    ContinuationInterceptor interceptor = remaining.M(interceptorKey);
                    if (interceptor == null) {
                        result = new db.d_2(element, remaining);
                    } else {
                        CoroutineContext left = remaining.L0(interceptorKey);
                        if (left == emptyContext) {
                            result = new db.d_2(interceptor, result);
                        } else {
                            result = new db.d_2(interceptor, new db.d_2(element, left));
                        }
                    }
                }
                return result;
            default:
                SaverScope saverScope3 = (SaverScope) obj;
                ExitPolicy exitPolicy = (ExitPolicy) obj2;
                Intrinsics.f(saverScope3, "$this$mapSaver");
                Intrinsics.f(exitPolicy, "sheet");
                // Only these two policies are encoded, each as a fixed string under the type key.
                // Any other value reaches the throw.
                if (exitPolicy.equals(ExitPolicy.BackConfirmation.INSTANCE)) {
                    return ab.D_2.y(new Pair("type", "BackConfirmation"));
                }
                if (exitPolicy.equals(ExitPolicy.NonContinuableError.INSTANCE)) {
                    return ab.D_2.y(new Pair("type", "NotContinuableExecutionalError"));
                }
                throw new Fb.u_2();
        }
    }
}
