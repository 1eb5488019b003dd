package app.home;

import app.drawing.CanvasState;
import app.config.ui.ConfigViewModel;
import app.palette.editbrush.EditBrushScreenKt;
import app.palette.editbrush.EditBrushViewModel;
import app.home.state.HomeScreenOptions;
import androidx.navigation.NavHostController;

/**
 * Recomposes a screen that takes four arguments; kind 0 is the home screen and any other kind is
 * the brush editor.
 */
public final class QuadInvoker implements kotlin.jvm.functions.Function2 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final int changedFlags;

   public QuadInvoker(Object first, Object second, Object third, Object fourth, int changedFlags, int kind) {
      super();
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer;
      int flags;
      switch (this.kind) {
         case 0:
            composer = (androidx.compose.runtime.Composer)composerArg;
            ((Integer)changedArg).intValue();
            flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            // Each field is cast to the type its slot needs, so the constructor arguments must be
            // passed in this order.
            HomeScreenKt2.HomeScreen((NavHostController)this.first, (HomeViewModel)this.second, (ConfigViewModel)this.third, (HomeScreenOptions)this.fourth, composer, flags);
            return kotlin.Unit.INSTANCE;
         default:
            composer = (androidx.compose.runtime.Composer)composerArg;
            ((Integer)changedArg).intValue();
            flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            EditBrushScreenKt.editBrushScreen((EditBrushViewModel)this.first, (CanvasState)this.second, (kotlin.jvm.functions.Function0)this.third, (kotlin.jvm.functions.Function0)this.fourth, composer, flags);
            return kotlin.Unit.INSTANCE;
      }
   }
}
