/*
 * Replays one of two composables when Compose restarts this lambda, chosen by kind. Kind 0 shows
 * an ItemDetail; any other kind shows a LoadingAnimation with a Modifier. The single payload field
 * is cast to whatever type the selected branch needs.
 */
package app.ui.itemdetails;

import Za.Unit;
import androidx.compose.ui.Modifier;
import app.talravio.filecreation.TalravioFileCreationScreenKt;
import app.ui.itemdetails.model.ItemDetail;
import nb.Function2;
import app.state3.Composer;
import app.state3.t_2;

public final class ComposableDispatchA implements Function2 {
   // selects which composable invoke restarts
   public final int kind;
   /**
    * Its type must match kind: an ItemDetail for kind 0, a Modifier otherwise, or invoke throws
    * ClassCastException.
    */
   public final Object payload;
   public final int flags;

   /**
    * Arguments arrive as flags, kind, payload; a caller that swaps the two ints selects the wrong
    * branch.
    */
   public ComposableDispatchA(int flags, int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.kind) {
         case 0: {
            // Both branches set bit 0 in the stored flags and pass the result through t_2.a; the
            // changed argument from Compose is not read.
            int updated = t_2.a(this.flags | 1);
            ItemDetailsKt.showItemDetails((ItemDetail)this.payload, (Composer)composer, updated);
            return Unit.INSTANCE;
         }
         default: {
            int updated = t_2.a(this.flags | 1);
            TalravioFileCreationScreenKt.LoadingAnimation((Modifier)this.payload, (Composer)composer, updated);
            return Unit.INSTANCE;
         }
      }
   }
}
