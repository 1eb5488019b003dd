/*
 * Handler bound to the given Looper, adding no behavior of its own.
 */
package app.mainthread;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler extends Handler {
    public MainHandler(Looper loop) {
        super(loop);
    }
}
