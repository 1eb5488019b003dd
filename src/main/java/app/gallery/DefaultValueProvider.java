package app.gallery;

import app.webview.WebViewContentHolder;
import app.webview.WebViewState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Supplies initial values by tag; tags 4 to 6 and any tag above 7 return Unit.
 */
public final class DefaultValueProvider implements Function0 {
        public final int tag;

        public DefaultValueProvider(int tag) {
            this.tag = tag;
        }

        @Override
        public Object invoke() {
            switch (tag) {
                case 0:
                    // Starts with a denial state carrying false, so nothing is shown as denied
                    // before the first request.
                    PermissionResult.PermissionDenied denied = new PermissionResult.PermissionDenied(false);
                    return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(denied, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                case 1:
                    return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                case 2:
                    return io.ktor.util.AttributesJvmKt.Attributes(true);
                case 3:
                    return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
                case 4:
                    return Unit.INSTANCE;
                case 5:
                    return Unit.INSTANCE;
                case 6:
                    return Unit.INSTANCE;
                case 7:
                    return new WebViewState(WebViewContentHolder.Empty.INSTANCE);
                default:
                    return Unit.INSTANCE;
            }
        }
    }
