/*
 * Renders one of two composables from four stored arguments and changed flags: kind 0 the home
 * screen with its view models and options, any other kind the edit brush screen with its view
 * model, canvas and two actions. Arguments are cast per branch, so their order and types must
 * match the kind.
 */
package app.home;

import app.drawing.CanvasState;
import app.config.ui.ConfigViewModel;
import app.palette.editbrush.EditBrushScreenKt;
import app.palette.editbrush.EditBrushViewModel;
import app.home.state.HomeScreenOptions;
import app.utils.data.ScreenState;

public final class QuadInvoker implements nb.p_2 {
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
   public final Object l(Object composerArg, Object changedArg) {
      y3.k_2 composer;
      int flags;
      switch (this.kind) {
         case 0:
            composer = (y3.k_2)composerArg;
            ((Integer)changedArg).intValue();
            // The stored flags get their lowest bit set before y3.t_2.a; 0 becomes 1, 4 becomes 5.
            flags = y3.t_2.a(this.changedFlags | 1);
            HomeScreenKt2.HomeScreen((ScreenState)this.first, (HomeViewModel)this.second, (ConfigViewModel)this.third, (HomeScreenOptions)this.fourth, composer, flags);
            return Za.z_2.a;
         default:
            composer = (y3.k_2)composerArg;
            ((Integer)changedArg).intValue();
            flags = y3.t_2.a(this.changedFlags | 1);
            EditBrushScreenKt.editBrushScreen((EditBrushViewModel)this.first, (CanvasState)this.second, (nb.a_2)this.third, (nb.a_2)this.fourth, composer, flags);
            return Za.z_2.a;
      }
   }
}
