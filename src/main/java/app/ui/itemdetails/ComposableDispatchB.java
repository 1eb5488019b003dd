/*
 * Replays one of two composables on a Compose restart, chosen by kind. Kind 0 calls
 * showSectionText with a String payload; any other kind calls FooterBar with a Modifier payload.
 * Flags are stored at construction and used in place of the changed argument.
 */
package app.ui.itemdetails;

import Za.Unit;
import androidx.compose.ui.Modifier;
import app.palette.changebackground.PaletteScreenKt;
import nb.Function2;
import app.state3.Composer;
import app.state3.t_2;

public final class ComposableDispatchB implements Function2 {
   // selects which composable invoke restarts
   public final int kind;
   /**
    * A String for kind 0, a Modifier for any other kind; a wrong pairing fails at the cast.
    */
   public final Object payload;
   public final int flags;

   /**
    * The constructor order is flags, kind, payload, the same as in the other dispatch classes in
    * this package.
    */
   public ComposableDispatchB(int flags, int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.kind) {
         case 0: {
            // Bit 0 is set in the stored flags before they pass through t_2.a, in both branches.
            int updated = t_2.a(this.flags | 1);
            ItemDetailsKt.showSectionText((String)this.payload, (Composer)composer, updated);
            return Unit.INSTANCE;
         }
         default: {
            int updated = t_2.a(this.flags | 1);
            PaletteScreenKt.FooterBar((Modifier)this.payload, (Composer)composer, updated);
            return Unit.INSTANCE;
         }
      }
   }
}
