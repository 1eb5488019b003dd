/*
 * Renders one of three composables from three stored arguments, chosen by kind: 0 a home item
 * card, 1 a keyword chip, and any other value the style selector. Arguments are cast per branch,
 * and recomputed changed flags are passed through.
 */
package app.home;

import app.ui.chip.ChipComponent;
import app.ui.dialog2.StyleSelector;

import app.ui.keyword.Keyword;
import app.ui.keyword.KeywordStyle;
import app.cyraro.data.ImageStyle;

import java.util.List;

public final class TripleInvoker implements nb.p_2 {

   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final int changedFlags;

   public TripleInvoker(Object first, Object second, Object third, int changedFlags, int kind) {
      super();
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.changedFlags = changedFlags;
   }

   /**
    * Swaps the selected style and callback so the callback lands in second and the style in third,
    * matching the casts of the default branch; kind 2 selects that branch.
    */
   public TripleInvoker(List styles, ImageStyle selectedStyle, nb.l_2 onStyleSelected, int changedFlags) {
      this(styles, onStyleSelected, selectedStyle, changedFlags, 2);
   }

   @Override
   public final Object l(Object composerArg, Object changedArg) {
      int kind = this.kind;
      y3.k_2 composer = (y3.k_2) composerArg;
      Integer changed = (Integer) changedArg;
      switch (kind) {
         case 0: {
            changed.getClass();
            // Every branch sets the lowest bit of the stored flags before y3.t_2.a, so 2 becomes
            // 3.
            int flags = y3.t_2.a(this.changedFlags | 1);
            nb.l_2 onClick = (nb.l_2) this.second;
            androidx.compose.ui.f_2 modifier = (androidx.compose.ui.f_2) this.third;
            HomeScreenKt2.HomeItemCard((HomeItemScreen) this.first, onClick, modifier, composer, flags);
            return Za.z_2.a;
         }
         case 1: {
            changed.intValue();
            int flags = y3.t_2.a(this.changedFlags | 1);
            ChipComponent.Chip((Keyword) this.first, (KeywordStyle) this.second, (nb.a_2) this.third, composer, flags);
            return Za.z_2.a;
         }
         default: {
            changed.intValue();
            int flags = y3.t_2.a(this.changedFlags | 1);
            StyleSelector.showStyleSelector((List) this.first, (ImageStyle) this.third, (nb.l_2) this.second, composer, flags);
            return Za.z_2.a;
         }
      }
   }

}
