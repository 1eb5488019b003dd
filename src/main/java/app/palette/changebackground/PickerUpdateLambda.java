/*
 * Keeps a ColorPickerState, two booleans, a Modifier and four handler objects, and replays
 * PaletteScreenKt.TabbedColorLists with them when invoked as a Function2 of a Composer and an
 * Integer. The Object overload only casts and unboxes; the typed overload copies the fields to
 * locals and passes them in constructor order, then the Composer and the recomputed flags.
 */
package app.palette.changebackground;

import androidx.compose.ui.Modifier;
import app.compose5.DialogCallback;
import app.state3.Composer;
import app.state3.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PickerUpdateLambda implements Function2 {
   public final ColorPickerState items;
   public final boolean modifier;
   public final boolean enabled;
   public final Modifier selected;
   public final ViewModelLaunchAction onSelect;
   public final ColorSelectedHandler label;
   public final DialogCallback shape;
   public final DeferredActionRunner colors;
   public final int changed;

   public PickerUpdateLambda(ColorPickerState items, boolean modifier, boolean enabled, Modifier selected, ViewModelLaunchAction onSelect, ColorSelectedHandler label, DialogCallback shape, DeferredActionRunner colors, int changed) {
      this.items = items;
      this.modifier = modifier;
      this.enabled = enabled;
      this.selected = selected;
      this.onSelect = onSelect;
      this.label = label;
      this.shape = shape;
      this.colors = colors;
      this.changed = changed;
   }

   /**
    * A null p2 throws NullPointerException on unboxing.
    */
   @Override
   public Object invoke(Object p1, Object p2) {
      Composer changedFlags = (Composer)p1;
      this.invoke(changedFlags, ((Integer)p2).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int flags) {
      // The caller's flags are replaced; with changed 10 the value sent to changedFlagsOf is 11.
      flags = ComposerUtils.changedFlagsOf(this.changed | 1);
      ColorPickerState items = this.items;
      boolean modifier = this.modifier;
      boolean enabled = this.enabled;
      Modifier selected = this.selected;
      ViewModelLaunchAction onSelect = this.onSelect;
      ColorSelectedHandler label = this.label;
      DialogCallback shape = this.shape;
      DeferredActionRunner colors = this.colors;
      PaletteScreenKt.TabbedColorLists(items,modifier, enabled, selected,  onSelect,  label,
              shape, colors, composer, flags);
   }
}
