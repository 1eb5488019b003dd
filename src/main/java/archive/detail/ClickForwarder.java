/*
 * Calls hide() on the wrapped bottom sheet state and returns Unit; whatever kind is stored, the
 * result is the same.
 */
package archive.detail;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ClickForwarder implements Function0 {
   public final int kind;
   public final bottomsheet.ViraBottomSheetState sheetState;

   public ClickForwarder(bottomsheet.ViraBottomSheetState sheetState, int kind) {
      this.kind = kind;
      this.sheetState = sheetState;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.sheetState.hide();
            return Unit.INSTANCE;
         default:
            this.sheetState.hide();
            return Unit.INSTANCE;
      }
   }
}
