/*
 * Holds an f_2 and a Runnable so that a() can later remove that Runnable through removeCallbacks
 * on the dispatcher's c field.
 */
package app.ui.handlers;

import Fb.Z_2;

import Gb.f_2;

public final class RemoveCallbackHandle implements Z_2 {
   public final f_2 dispatcher;
   public final Runnable block;

   public RemoveCallbackHandle(f_2 dispatcher, Runnable block) {
      this.dispatcher = dispatcher;
      this.block = block;
   }

   @Override
   public final void a() {
      this.dispatcher.c.removeCallbacks(this.block);
   }
}
