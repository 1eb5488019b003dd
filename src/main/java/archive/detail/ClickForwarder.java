package archive.detail;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Both kinds close the sheet through the same call.
 */
public final class ClickForwarder implements Function0 {
   public final int kind;
   public final c.b0_2 sheetState;

   public ClickForwarder(c.b0_2 sheetState, int kind) {
      this.kind = kind;
      this.sheetState = sheetState;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.sheetState.b();
            return Unit.INSTANCE;
         default:
            this.sheetState.b();
            return Unit.INSTANCE;
      }
   }
}
