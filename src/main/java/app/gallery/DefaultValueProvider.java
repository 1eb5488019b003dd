/*
 * Supplies an initial value chosen by tag, with no captured state. Tags 0 and 1 pass a denied
 * permission result or Boolean.TRUE to H7.b_2.b0 together with y3.s1_2.a. Tags 2, 3 and 7 produce
 * a new object on each call, the last an empty WebViewState. Tags 4, 5, 6 and any other value
 * return Unit.
 */
package app.gallery;

import app.webview.WebViewContentHolder;
import app.webview.WebViewState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
        public final int tag;

        public DefaultValueProvider(int tag) {
            this.tag = tag;
        }

        @Override
        public Object invoke() {
            switch (tag) {
                case 0:
                    PermissionResult.PermissionDenied denied = new PermissionResult.PermissionDenied(false);
                    return H7.b_2.b0(denied, y3.s1_2.a);
                case 1:
                    return H7.b_2.b0(Boolean.TRUE, y3.s1_2.a);
                case 2:
                    return new la.e_2();
                case 3:
                    return E2.j_2.m(0);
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
