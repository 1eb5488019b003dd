/*
 * Replays one of four composables when Compose invokes this lambda, chosen by kind. Kind 0 shows a
 * value line from a String, kind 1 an error screen with a retry-style Function0, and kind 2 an
 * error placeholder with a Modifier. Any other kind opens the Melririx detail route with a k_2
 * payload. The payload is cast per branch, so kind and payload type must agree.
 */
package app.ui.itemdetails;

import Za.Unit;
import F5.k_2;
import androidx.compose.ui.Modifier;
import conversation.ui.ConversationErrorScreenKt;
import melririx.detail.MelririxDetailScreenKt;
import app.palette.changebackground.PaletteScreenKt;
import nb.Function0;
import nb.Function2;
import app.state3.Composer;
import app.state3.t_2;

public final class ComposableDispatchE implements Function2 {
   // selects which composable invoke restarts
   public final int kind;
   /**
    * Expected types: String for kind 0, Function0 for kind 1, Modifier for kind 2, k_2 for any
    * other kind; a mismatch throws ClassCastException on invoke.
    */
   public final Object payload;
   public final int flags;

   /**
    * The order is flags, kind, payload; passing them in another order compiles but selects an
    * unintended branch.
    */
   public ComposableDispatchE(int flags, int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.kind) {
         case 0: {
            // Each branch sets bit 0 in the captured flags and routes the result through t_2.a;
            // the changed value supplied by Compose is ignored.
            int updated = t_2.a(this.flags | 1);
            ItemSummaryKt.showValueLine((String)this.payload, (Composer)composer, updated);
            return Unit.INSTANCE;
         }
         case 1: {
            int updated = t_2.a(this.flags | 1);
            ConversationErrorScreenKt.ConversationErrorScreen((Function0)this.payload, (Composer)composer, updated);
            return Unit.INSTANCE;
         }
         case 2: {
            int updated = t_2.a(this.flags | 1);
            PaletteScreenKt.ErrorPlaceholder((Modifier)this.payload, (Composer)composer, updated);
            return Unit.INSTANCE;
         }
         // Catches every kind other than 0, 1 and 2, so any larger or negative value opens the
         // detail route.
         default: {
            int updated = t_2.a(this.flags | 1);
            MelririxDetailScreenKt.MelririxDetailScreenRoute((k_2)this.payload, (Composer)composer, updated);
            return Unit.INSTANCE;
         }
      }
   }
}
