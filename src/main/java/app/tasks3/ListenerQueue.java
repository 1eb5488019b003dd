/*
 * Holds completion listeners until drain runs them once each, in the order they were added, with
 * one task. A lock guards the deque and a running flag that lets only one thread drain at a time.
 */
package app.tasks3;

import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;

/**
 * Queue of completion listeners that are called in order with a finished task.
 */
public final class ListenerQueue {
  public final Object lock = new Object();
  public ArrayDeque pending;
  /**
   * This is true while a drain loop is active, so a second drain call returns at once.
   */
  public boolean running;

  public final void addListener(CompleteListener completeListener) {
    synchronized (lock) {
      if (pending == null) {
        pending = new ArrayDeque();
      }
      pending.add(completeListener);
    }
  }

  @SuppressWarnings("unchecked")
  public final void drain(Task task) {
    CompleteListener listener;

    synchronized (lock) {
      // With nothing ever added, or another thread already draining, this call does nothing.
      if (pending == null || running) {
        return;
      }
      running = true;
    }

    while (true) {
      synchronized (lock) {
        // The poll removes each listener, so it is called once per add, and listeners added during
        // the loop are picked up.
        listener = (CompleteListener) pending.poll();
        if (listener == null) {
          running = false;
          return;
        }
      }

      // The call runs outside the lock, so other threads can add listeners while it runs.
      listener.onComplete(task);
    }
  }
}
