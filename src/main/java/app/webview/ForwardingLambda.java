package app.webview;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter that unwraps or converts its argument and passes it to delegate; kind 0 forwards a
 * WebView as is, other kinds wrap the size value in androidx.compose.ui.unit.IntSize.
 */
public final class ForwardingLambda implements Function1 {
    public final int kind;
    public final Function1 delegate;

    public ForwardingLambda(int kind, Function1 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                WebView webView = (WebView) obj;
                Intrinsics.checkNotNullParameter(webView, "it");
                delegate.invoke(webView);
                return Unit.INSTANCE;
            default:
                androidx.compose.ui.layout.LayoutCoordinates sizeSource = (androidx.compose.ui.layout.LayoutCoordinates) obj;
                Intrinsics.checkNotNullParameter(sizeSource, "it");
                delegate.invoke(app.drawing2.DrawCalls.boxIntSize(app.drawing2.DrawCalls.layoutSize(sizeSource)));
                return Unit.INSTANCE;
        }
    }
}
