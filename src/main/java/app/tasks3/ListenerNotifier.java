/*
 * Delivers a succeeded task's result to the dispatcher's listener; SuccessDispatcher posts it to
 * its executor after checking isSuccessful.
 */
package app.tasks3;

import com.google.android.gms.tasks.Task;

/** Runnable that dispatches the success result to the listener. */
public final class ListenerNotifier implements Runnable {
  public final Task task;
  public final SuccessDispatcher dispatcher;

  public ListenerNotifier(SuccessDispatcher dispatcher, Task task) {
    this.dispatcher = dispatcher;
    this.task = task;
  }

  @Override
  public final void run() {
    // The dispatcher's lock is taken and the listener checked again, so delivery is skipped if the
    // listener is null by the time this runs.
    synchronized (dispatcher.lock) {
      if (dispatcher.listener != null) {
        // getResult is reached only for tasks the dispatcher saw as successful.
        dispatcher.listener.onSuccess(task.getResult());
      }
    }
  }
}
