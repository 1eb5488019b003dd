/*
 * Stores rows, a scroll value, spacing, a reverse flag, a modifier, item-click and footer
 * functions and a DeferredActionRunner, and replays PaletteScreenKt.ColorRow with them when
 * invoked as a Function2. The Object overload unboxes the Integer and calls the typed overload.
 * That overload passes each field in constructor order, then the Composer and the flags.
 */
package app.palette.changebackground;

import androidx.compose.ui.Modifier;
import app.state3.Composer;
import app.state3.ComposerUtils;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListUpdateLambda implements Function2 {
   public final List rows;
   public final ColorSelection.ActualColor scroll;
   public final float spacing;
   public final boolean reverse;
   public final Modifier modifier;
   public final Function1 onItemClick;
   public final Function0 footer;
   public final DeferredActionRunner shape;
   public final int changed;

   public ListUpdateLambda(List rows, ColorSelection.ActualColor scroll, float spacing, boolean reverse, Modifier modifier, Function1 onItemClick, Function0 footer, DeferredActionRunner shape, int changed) {
      this.rows = rows;
      this.scroll = scroll;
      this.spacing = spacing;
      this.reverse = reverse;
      this.modifier = modifier;
      this.onItemClick = onItemClick;
      this.footer = footer;
      this.shape = shape;
      this.changed = changed;
   }

   /**
    * Returns Unit.INSTANCE after the call, because Function2 needs an Object result.
    */
   @Override
   public Object invoke(Object p1, Object p2) {
      Composer changedFlags = (Composer)p1;
      this.invoke(changedFlags, ((Integer)p2).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int flags) {
      // The int argument never reaches ColorRow; it always receives changedFlagsOf(changed | 1),
      // so changed 2 gives input 3.
      flags = ComposerUtils.changedFlagsOf(this.changed | 1);
      List rows = this.rows;
      ColorSelection.ActualColor scroll = this.scroll;
      float spacing = this.spacing;
      boolean reverse = this.reverse;
      Modifier modifier = this.modifier;
      Function1 onItemClick = this.onItemClick;
      Function0 footer = this.footer;
      DeferredActionRunner shape = this.shape;
      PaletteScreenKt.ColorRow(rows, scroll, spacing, reverse, modifier,
              onItemClick, footer, shape, composer, flags);
   }
}
