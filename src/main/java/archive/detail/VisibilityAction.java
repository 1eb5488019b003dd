/*
 * Callbacks over one c.b0_2: kind 1 sets its e field to false, and kind 0, kind 2 and every other
 * kind call b() on it.
 */
package archive.detail;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class VisibilityAction implements Function0 {
   public final int kind;
   public final c.b0_2 sheetState;

   public VisibilityAction(c.b0_2 sheetState, int kind) {
      this.kind = kind;
      this.sheetState = sheetState;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            this.sheetState.b();
            return Unit.INSTANCE;
         }
         case 1: {
            Boolean hidden = Boolean.FALSE;
            // Only this branch writes e directly instead of going through b().
            this.sheetState.e.setValue(hidden);
            return Unit.INSTANCE;
         }
         case 2: {
            this.sheetState.b();
            return Unit.INSTANCE;
         }
         default: {
            this.sheetState.b();
            return Unit.INSTANCE;
         }
      }
   }
}
