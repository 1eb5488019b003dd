/*
 * Process-wide singleton that lazily builds one main-looper handler and posts runnables to it
 * through postToMainThread, while MAIN_EXECUTOR offers the same main-thread path as a plain
 * Executor.
 */
package app.main;

import android.os.Looper;

import app.dispatch.BaseExecutor;

public final class AppSingleton extends BaseExecutor {

    /**
     * Volatile so that the unlocked read in getInstance sees a fully built object once another
     * thread has published it.
     */
    public static volatile AppSingleton instance = null;
    public static final MainThreadExecutor MAIN_EXECUTOR = new MainThreadExecutor();
    public final HandlerExecutor mainHandler = new HandlerExecutor();

    public AppSingleton() {
        super(0);
    }

    public static AppSingleton getInstance() {
        // The fast path skips the lock once the instance is set, and the second null check under
        // the lock stops two racing threads from each creating one.
        if (instance != null) {
            return instance;
        }
        synchronized (AppSingleton.class) {
            if (instance == null) {
                instance = new AppSingleton();
            }
        }
        return instance;
    }

    public final void postToMainThread(Runnable runnable) {
        HandlerExecutor handlerExecutor = mainHandler;
        // The main-looper handler is created lazily on first use
        if (handlerExecutor.handler == null) {
            synchronized (handlerExecutor.lock) {
                if (handlerExecutor.handler == null) {
                    handlerExecutor.handler = HandlerExecutor.createHandler(Looper.getMainLooper());
                }
            }
        }
        handlerExecutor.handler.post(runnable);
    }
}
