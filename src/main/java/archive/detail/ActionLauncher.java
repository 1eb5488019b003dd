/*
 * Two callbacks over one navController: kind 0 calls r() on it, and any other kind calls p with
 * the Routes.Start route and NavigateOptions built with 1.
 */
package archive.detail;

import app.navigation.Routes;

import app.ui.shared.NavigateOptions;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActionLauncher implements Function0 {
   public final int kind;
   public final F5.O_2 navController;

   public ActionLauncher(F5.O_2 navController, int kind) {
      this.kind = kind;
      this.navController = navController;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.navController.r();
            return Unit.INSTANCE;
         default: {
            // The route is read from the Routes.Start singleton each time the callback runs.
            String route = Routes.Start.INSTANCE.route;
            NavigateOptions options = new NavigateOptions(1);
            this.navController.p(route, options);
            return Unit.INSTANCE;
         }
      }
   }
}
