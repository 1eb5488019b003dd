/*
 * Stores one deferred composable call and replays it when Compose invokes it with a composer and
 * changed bits. Each of the three constructors fixes kind and packs its arguments into the four
 * generic slots. invoke casts the slots back according to kind, so the slot layout in each
 * constructor and the matching switch branch must change together.
 */
package app.recording;

import Za.Unit;
import G3.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import app.cyraro.gallery.GalleryImage;
import app.zoom2.ZoomState;
import app.zoom2.ZoomableImageKt;
import bottomsheet.AppStore;
import bottomsheet.SheetState;
import h4.h_2;
import nb.Function0;
import nb.Function2;
import s4.E_2;
import app.state3.Composer;
import app.state3.t_2;

public final class ComposableCallback implements Function2 {
   // selects which composable invoke restarts
   public final int kind;
   /**
    * The slots hold different types per kind: for kind 0, first and second are the two E_2 styles,
    * third the action and fourth the modifier; for kind 1, they are the sheet state, image,
    * dismiss callback and content; for kind 2, first is the h_2 source, second the zoom state,
    * third the URL and fourth the modifier.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   /**
    * Changed bits captured at construction; invoke reads these instead of its own changed
    * argument.
    */
   public final int flags;

   public ComposableCallback(Function0 action, E_2 style, E_2 highlightStyle, Modifier modifier, int changed) {
      this.kind = 0;
      this.third = action;
      this.first = style;
      this.second = highlightStyle;
      this.fourth = modifier;
      this.flags = changed;
   }

   /**
    * In this constructor the slot order differs from the parameter order: the URL goes to third
    * and the source to first, which the kind 2 branch relies on.
    */
   public ComposableCallback(String imageUrl, Modifier modifier, h_2 source, ZoomState zoomState, int changed) {
      this.kind = 2;
      this.third = imageUrl;
      this.fourth = modifier;
      this.first = source;
      this.second = zoomState;
      this.flags = changed;
   }

   public ComposableCallback(SheetState sheetState, GalleryImage image, Function0 onDismiss, ComposableLambdaImpl content, int changed) {
      this.kind = 1;
      this.first = sheetState;
      this.second = image;
      this.third = onDismiss;
      this.fourth = content;
      this.flags = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.kind) {
         case 0: {
            // Each branch sets bit 0 in the stored flags and passes the result through t_2.a; the
            // changed argument given to invoke is never read.
            int updated = t_2.a(this.flags | 1);
            E_2 highlightStyle = (E_2)this.second;
            Modifier modifier = (Modifier)this.fourth;
            RecordingWidgetsKt.HighlightedText((Function0)this.third, (E_2)this.first, highlightStyle, modifier, (Composer)composer, updated);
            return Unit.INSTANCE;
         }
         case 1: {
            int updated = t_2.a(this.flags | 1);
            AppStore.showSheet((SheetState)this.first, (GalleryImage)this.second, (Function0)this.third, (ComposableLambdaImpl)this.fourth, (Composer)composer, updated);
            return Unit.INSTANCE;
         }
         // The default branch serves kind 2, the only other value that the constructors set.
         default: {
            int updated = t_2.a(this.flags | 1);
            ZoomableImageKt.ZoomableImage((String)this.third, (Modifier)this.fourth, (h_2)this.first, (ZoomState)this.second, (Composer)composer, updated);
            return Unit.INSTANCE;
         }
      }
   }
}
