/*
 * Replays one of three composables when Compose invokes this lambda, chosen by kind. Kind 0 shows
 * an ItemSummary, kind 1 a PaletteComposables toolbar, and any other kind an onboarding screen
 * driven by a DispatchingCallback. The single payload is cast to the type the selected branch
 * expects, so each kind must be created with the matching payload.
 */
package app.ui.itemdetails;

import Za.Unit;
import androidx.compose.ui.Modifier;
import app.cyraro.onboarding.CyraroOnboardingScreenKt;
import app.ui.download.DispatchingCallback;
import app.ui.itemdetails.model.ItemSummary;
import app.ui2.PaletteComposables;
import nb.Function2;
import app.state3.Composer;
import app.state3.t_2;

public final class ComposableDispatchD implements Function2 {
   // selects which composable invoke restarts
   public final int kind;
   /**
    * Expected types: ItemSummary for kind 0, Modifier for kind 1, DispatchingCallback for anything
    * else.
    */
   public final Object payload;
   public final int flags;

   /**
    * Arguments arrive as flags, kind, payload; kind values above 1 all reach the onboarding
    * branch.
    */
   public ComposableDispatchD(int flags, int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.kind) {
         case 0: {
            // Every branch sets bit 0 in the stored flags and passes the result through t_2.a,
            // ignoring the changed argument.
            int updated = t_2.a(this.flags | 1);
            ItemSummaryKt.showItemSummary((ItemSummary)this.payload, (Composer)composer, updated);
            return Unit.INSTANCE;
         }
         case 1: {
            int updated = t_2.a(this.flags | 1);
            PaletteComposables.Toolbar((Modifier)this.payload, (Composer)composer, updated);
            return Unit.INSTANCE;
         }
         // Catches every kind other than 0 and 1, for example 2 or -1.
         default: {
            int updated = t_2.a(this.flags | 1);
            CyraroOnboardingScreenKt.OnboardingScreen((DispatchingCallback)this.payload, (Composer)composer, updated);
            return Unit.INSTANCE;
         }
      }
   }
}
