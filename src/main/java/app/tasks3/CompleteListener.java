package app.tasks3;

import com.google.android.gms.tasks.Task;

/**
 * Receives a task once it has completed.
 */
public interface CompleteListener<TResult> {
  /**
   * Called with the finished task; implementations decide whether it succeeded.
   */
  void onComplete(Task task);
}
