/*
 * Replays a PaletteScreenKt.ImagePreview call from eight stored values and a stored changed int.
 * The Function2 entry point casts its arguments and forwards to the typed invoke. That invoke
 * reads each field into a local and calls ImagePreview with them in constructor order, followed by
 * the Composer and the newly computed flags.
 */
package app.palette.changebackground;

import app.drawing.CanvasState;
import app.melririx.newaudio.ValueChangeHandler;
import app.state3.Composer;
import app.state3.ComposerUtils;
import app.ui.actions.DispatchingAction;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentUpdateLambda implements Function2 {
   public final PaletteChangeBackgroundActionScreenState dataSource;
   public final CanvasState onClick;
   public final Modifier modifier;
   public final Function1 onValueChange;
   public final ViewModelLoadAction style;
   public final ValueChangeHandler colors;
   public final CustomColorsCallback shape;
   public final DispatchingAction content;
   public final int changed;

   public ContentUpdateLambda(PaletteChangeBackgroundActionScreenState dataSource, CanvasState onClick, Modifier modifier, Function1 onValueChange, ViewModelLoadAction style, ValueChangeHandler colors, CustomColorsCallback shape, DispatchingAction content, int changed) {
      this.dataSource = dataSource;
      this.onClick = onClick;
      this.modifier = modifier;
      this.onValueChange = onValueChange;
      this.style = style;
      this.colors = colors;
      this.shape = shape;
      this.content = content;
      this.changed = changed;
   }

   /**
    * A non-Composer p1 or non-Integer p2 throws ClassCastException here, before ImagePreview runs.
    */
   @Override
   public Object invoke(Object p1, Object p2) {
      Composer changedFlags = (Composer)p1;
      this.invoke(changedFlags, ((Integer)p2).intValue());
      return Unit.INSTANCE;
   }

   /**
    * The Composer arrives in the parameter named changedFlags and is what ImagePreview receives;
    * the int parameter flags is never read.
    */
   public final void invoke(Composer changedFlags, int flags) {

      // Setting the low bit before ComposerUtils.changedFlagsOf means changed 0 is sent as 1, and
      // any odd value is sent unchanged.
      int updatedFlags = ComposerUtils.changedFlagsOf(this.changed | 1);
      PaletteChangeBackgroundActionScreenState state = this.dataSource;
      CanvasState canvas = this.onClick;
      Modifier modifier = this.modifier;
      Function1 fun = this.onValueChange;
      ViewModelLoadAction load = this.style;
      ValueChangeHandler value = colors;
      CustomColorsCallback callback = shape;
      DispatchingAction action = content;
       PaletteScreenKt.ImagePreview(state, canvas, modifier,  fun,  load,value,  callback,
              action,changedFlags, updatedFlags);

   }
}
