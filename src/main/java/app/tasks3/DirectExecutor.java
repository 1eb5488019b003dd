/*
 * Runs each Runnable at once on the calling thread, so execute returns only after the task ends.
 */
package app.tasks3;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
  @Override
  public final void execute(Runnable command) {
    command.run();
  }
}
