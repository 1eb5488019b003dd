package app.home;

import app.ui.chip.ChipComponent;
import app.ui.dialog2.StyleSelector;

import app.cyraro.keywords.Keyword;
import app.ui.keyword.KeywordStyle;
import app.cyraro.data.ImageStyle;

import java.util.List;

/**
 * Recomposes one of three small composables, picked by kind; the fields are untyped and cast by
 * slot.
 */
public final class TripleInvoker implements kotlin.jvm.functions.Function2 {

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
    * Stores the callback in second and the selected style in third, in the order the default
    * branch reads them back.
    */
   public TripleInvoker(List styles, ImageStyle selectedStyle, kotlin.jvm.functions.Function1 onStyleSelected, int changedFlags) {
      this(styles, onStyleSelected, selectedStyle, changedFlags, 2);
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
      Integer changed = (Integer) changedArg;
      switch (kind) {
         case 0: {
            // Kind 0 only checks that changedArg is not null and never reads its value.
            changed.getClass();
            int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            kotlin.jvm.functions.Function1 onClick = (kotlin.jvm.functions.Function1) this.second;
            androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.third;
            HomeScreenKt2.HomeItemCard((HomeItem) this.first, onClick, modifier, composer, flags);
            return kotlin.Unit.INSTANCE;
         }
         case 1: {
            changed.intValue();
            int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            ChipComponent.Chip((Keyword) this.first, (KeywordStyle) this.second, (kotlin.jvm.functions.Function0) this.third, composer, flags);
            return kotlin.Unit.INSTANCE;
         }
         default: {
            changed.intValue();
            int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            // The third field is passed before the second, matching the swapped order of the
            // style-selector constructor.
            StyleSelector.showStyleSelector((List) this.first, (ImageStyle) this.third, (kotlin.jvm.functions.Function1) this.second, composer, flags);
            return kotlin.Unit.INSTANCE;
         }
      }
   }

}
