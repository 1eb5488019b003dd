/*
 * Executor whose execute forwards each command to the singleton's main handler executor.
 */
package app.main;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    @Override
    public final void execute(Runnable command) {
        AppSingleton.getInstance().mainHandler.executor.execute(command);
    }
}
