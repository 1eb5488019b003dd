/*
 * A Runnable whose work is fixed by kind. Kind 0 calls E on a j_2 target with an f_2 argument and
 * Unit. Any other kind passes the stored operation to a(...) on the controller held as target.
 * ActionCallback kind 0 removes instances of this task through removeCallbacks.
 */
package app.ui.handlers;

import Fb.j_2;

import Gb.f_2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import t5.C_2;

public final class DispatchTask implements Runnable {
   public final int kind;
   public final Object target;
   public final Object argument;

   public DispatchTask(Object target, int kind, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            Unit unit = Unit.INSTANCE;
            ((j_2) this.target).E((f_2) this.argument, unit);
            return;
         }
         default: {
            C_2 controller = (t5.b_2) this.target;
            // Both null checks run before a(...), so a missing controller or operation fails
            // before any work starts.
            Intrinsics.checkNotNullParameter(controller, "this$0");
            C_2.b_2 operation = (C_2.b_2) this.argument;
            Intrinsics.checkNotNullParameter(operation, "$operation");
            controller.a(operation);
            return;
         }
      }
   }
}
