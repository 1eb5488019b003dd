package app.ui.handlers;

import kotlinx.coroutines.DisposableHandle;

import kotlinx.coroutines.android.HandlerContext;

/**
 * Cancels a pending block by removing it from the dispatcher's handler; removing a block that
 * already ran or was never posted does nothing.
 */
public final class RemoveCallbackHandle implements DisposableHandle {
   public final HandlerContext dispatcher;
   public final Runnable block;

   public RemoveCallbackHandle(HandlerContext dispatcher, Runnable block) {
      this.dispatcher = dispatcher;
      this.block = block;
   }

   @Override
   public final void dispose() {
      this.dispatcher.handler.removeCallbacks(this.block);
   }
}
