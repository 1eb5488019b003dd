/*
 * Connects task outcomes to a TaskCompletionSource. A result, a cancellation or a failure is
 * passed straight through to setResult, setCanceled or setException. onComplete instead schedules
 * an IndexedRunnable on the given executor with this object, the index 1 and the task.
 */
package app.tasks3;

import app.common.IndexedRunnable;

import java.util.concurrent.Executor;

/** Forwards success, failure and cancellation to a completion source. */
public final class ResultForwarder<TResult, TContinuationResult>
    implements
        OnSuccessListener<TContinuationResult>,
        OnCanceledListener,
        OnFailureListener,
        CompleteListener {
  public final Executor executor;
  public final Continuation task;
  public final TaskCompletionSource completionSource;

  public ResultForwarder(
      Executor executor, Continuation task, TaskCompletionSource completionSource) {
    this.executor = executor;
    this.task = task;
    this.completionSource = completionSource;
  }

  /**
   * The value is handed to the completion source unchanged.
   */
  @Override
  public final void setResult(TContinuationResult result) {
    completionSource.setResult(result);
  }

  @Override
  public final void onComplete(Task task) {
    // The work is not run here; it happens on the executor, which for DirectExecutor is the
    // calling thread.
    executor.execute(new IndexedRunnable(this, 1, task));
  }

  @Override
  public final void onCanceled() {
    completionSource.setCanceled();
  }

  @Override
  public final void onFailure(Exception e) {
    completionSource.setException(e);
  }
}
