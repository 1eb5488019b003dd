/*
 * Acts as a completion listener that posts a ListenerNotifier to its executor when a task has
 * succeeded. The notifier later takes this object's lock and calls the listener with the task's
 * result.
 */
package app.tasks3;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

/** Runs an OnSuccessListener on the given Executor when a task succeeds. */
public final class SuccessDispatcher implements CompleteListener {
  public final Object lock = new Object();
  public final Executor executor;
  public final OnSuccessListener listener;

  public SuccessDispatcher(Executor executor, OnSuccessListener listener) {
    this.executor = executor;
    this.listener = listener;
  }

  @Override
  public final void onComplete(Task task) {
    // Failed or canceled tasks are ignored here, so the listener never sees them.
    if (task.isSuccessful()) {
      synchronized (lock) {
        // A null listener means nothing is posted at all.
        if (listener == null) {
          return;
        }
      }
      // The executor chooses the thread; with DirectExecutor the listener runs before onComplete
      // returns.
      executor.execute(new ListenerNotifier(this, task));
    }
  }
}
