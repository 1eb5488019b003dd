/*
 * Adapts one of three navigation-hosted screens to a two-argument composable lambda, chosen by
 * kind: 0 the home route, 1 the onboarding route, any other value the ticketing web view. Every
 * branch forwards the stored controller and recomputed changed flags.
 */
package app.home;

import app.cyraro.onboarding.CyraroOnboardingScreenKt;
import app.ticketing.webview.TicketingWebViewScreenKt;

import androidx.navigation.NavHostController;

public final class KindSwitchInvoker implements kotlin.jvm.functions.Function2 {

   public final int kind;
   public final NavHostController screenState;
   public final int changedFlags;

   public KindSwitchInvoker(NavHostController screenState, int changedFlags, int kind) {
      super();
      this.kind = kind;
      this.screenState = screenState;
      this.changedFlags = changedFlags;
   }

   /**
    * The second argument must be an Integer; it is only unboxed, so another type fails the cast
    * but its value is otherwise ignored.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
      NavHostController state;
      int flags;
      switch (this.kind) {
         case 0:
            ((Integer) changedArg).intValue();
            state = this.screenState;
            // Sets the lowest bit before Compose's updateChangedFlags; stored flags 6 become 7
            // before that call.
            flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            HomeScreenKt2Kt.HomeScreenRoute(state, composer, flags);
            return kotlin.Unit.INSTANCE;
         case 1:
            ((Integer) changedArg).intValue();
            state = this.screenState;
            flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            CyraroOnboardingScreenKt.CyraroOnboardingScreenRoute(state, composer, flags);
            return kotlin.Unit.INSTANCE;
         default:
            ((Integer) changedArg).intValue();
            state = this.screenState;
            flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            TicketingWebViewScreenKt.TicketingWebViewScreen(state, composer, flags);
            return kotlin.Unit.INSTANCE;
      }
   }
}
