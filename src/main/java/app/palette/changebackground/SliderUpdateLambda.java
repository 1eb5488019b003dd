/*
 * Replays PaletteScreenKt.PaletteContent with a stored PaletteChangeBackgroundState, modifier,
 * Function0 and four handler objects, plus flags derived from a stored changed int. It is invoked
 * as a Function2, whose Object overload casts the Composer, unboxes the Integer and delegates. The
 * typed overload passes the fields to PaletteContent in constructor order, then the Composer and
 * flags.
 */
package app.palette.changebackground;

import androidx.compose.ui.Modifier;
import app.state3.Composer;
import app.state3.ComposerUtils;
import app.melririx.newaudio.MultiStepHandler;
import app.ui.actions.GuardedLambda;
import app.ui.actions.ModelLambda;
import app.ui.screen.MultiActionLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SliderUpdateLambda implements Function2 {
   public final PaletteChangeBackgroundState state;
   public final Modifier modifier;
   public final Function0 onValueChange;
   public final MultiStepHandler colors;
   public final ModelLambda range;
   public final MultiActionLambda steps;
   public final GuardedLambda interaction;
   public final int changed;

   public SliderUpdateLambda(PaletteChangeBackgroundState state, Modifier modifier, Function0 onValueChange, MultiStepHandler colors, ModelLambda range, MultiActionLambda steps, GuardedLambda interaction, int changed) {
      this.state = state;
      this.modifier = modifier;
      this.onValueChange = onValueChange;
      this.colors = colors;
      this.range = range;
      this.steps = steps;
      this.interaction = interaction;
      this.changed = changed;
   }

   /**
    * Both arguments are cast without checks, so a wrong type throws ClassCastException before
    * PaletteContent runs.
    */
   @Override
   public Object invoke(Object p1, Object p2) {
      Composer changedFlags = (Composer)p1;
      this.invoke(changedFlags, ((Integer)p2).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int flags) {
      // The int passed in is ignored; the value sent is ComposerUtils.changedFlagsOf(changed | 1),
      // e.g. changed 0 gives input 1 and changed 3 stays 3.
      flags = ComposerUtils.changedFlagsOf(this.changed | 1);
      PaletteChangeBackgroundState state = this.state;
      Modifier modifier = this.modifier;
      Function0 onValueChange = this.onValueChange;
      MultiStepHandler colors = this.colors;
      ModelLambda range = this.range;
      MultiActionLambda steps = this.steps;
      GuardedLambda interaction = this.interaction;
      PaletteScreenKt.PaletteContent(state, modifier, onValueChange, colors, range, steps, interaction, composer, flags);
   }
}
