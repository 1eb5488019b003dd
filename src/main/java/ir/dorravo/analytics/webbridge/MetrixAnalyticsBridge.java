/*
 * Keeps one shared bridge instance in a static field guarded by the class monitor. Both getters
 * create it on first use: registerAndGetInstance passes the given WebView and getDefaultInstance
 * passes none. After that, each returns the same object, so a WebView passed to
 * registerAndGetInstance later is ignored. unregister releases the instance and clears the field,
 * so the next call builds a fresh one.
 */
package ir.dorravo.analytics.webbridge;

import android.webkit.WebView;

import ob.Intrinsics;

public class MetrixAnalyticsBridge {
    private static MetrixBridgeInstance defaultInstance = null;

    private MetrixAnalyticsBridge() {
    }

    public static synchronized MetrixBridgeInstance registerAndGetInstance(WebView webView) {
        // Re-enters the class monitor that the synchronized method already holds.
        synchronized (MetrixAnalyticsBridge.class) {
            if (defaultInstance == null) {
                defaultInstance = new MetrixBridgeInstance(webView);
            }
        }
        return defaultInstance;
    }

    public static synchronized MetrixBridgeInstance getDefaultInstance() {
        MetrixBridgeInstance metrixBridgeInstance;
        synchronized (MetrixAnalyticsBridge.class) {
            if (defaultInstance == null) {
                defaultInstance = new MetrixBridgeInstance();
            }
            metrixBridgeInstance = defaultInstance;
        }
        return metrixBridgeInstance;
    }

    public static void setWebView(WebView webView) {
        // Rejects null before getDefaultInstance runs, so bad input never creates an instance.
        if (webView == null) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(Intrinsics.i("webView"));
            Intrinsics.j(illegalArgumentException, Intrinsics.class.getName());
            throw illegalArgumentException;
        }
        getDefaultInstance().setWebView(webView);
    }

    public static synchronized void unregister() {
        synchronized (MetrixAnalyticsBridge.class) {
            MetrixBridgeInstance metrixBridgeInstance = defaultInstance;
            if (metrixBridgeInstance != null) {
                metrixBridgeInstance.unregister();
            }
            defaultInstance = null;
        }
    }
}
