package app.recording;

import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import app.cyraro.gallery.GalleryImage;
import app.zoom2.ZoomState;
import app.zoom2.ZoomableImageKt;
import bottomsheet.AppStore;
import bottomsheet.SheetState;
import androidx.compose.ui.layout.ContentScale;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda shared by three composables; the constructor used fixes kind, and invoke casts
 * first to fourth back to the types that constructor stored.
 */
public final class ComposableCallback implements Function2 {
   // selects which composable invoke restarts
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final int flags;

   public ComposableCallback(Function0 action, TextStyle style, TextStyle highlightStyle, Modifier modifier, int changed) {
      this.kind = 0;
      this.third = action;
      this.first = style;
      this.second = highlightStyle;
      this.fourth = modifier;
      this.flags = changed;
   }

   /**
    * The slot order here differs from the kind 0 constructor, so each case in invoke must read the
    * slots in this constructor's order.
    */
   public ComposableCallback(String imageUrl, Modifier modifier, ContentScale source, ZoomState zoomState, int changed) {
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
            // The low bit of the saved flags is always set before the composable is called again;
            // the changed argument passed in is ignored.
            int updated = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            TextStyle highlightStyle = (TextStyle)this.second;
            Modifier modifier = (Modifier)this.fourth;
            RecordingWidgetsKt.HighlightedText((Function0)this.third, (TextStyle)this.first, highlightStyle, modifier, (Composer)composer, updated);
            return Unit.INSTANCE;
         }
         case 1: {
            int updated = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            AppStore.showSheet((SheetState)this.first, (GalleryImage)this.second, (Function0)this.third, (ComposableLambdaImpl)this.fourth, (Composer)composer, updated);
            return Unit.INSTANCE;
         }
         // Any kind other than 0 and 1 lands here, so only kind 2 may be built with the
         // ZoomableImage slot layout.
         default: {
            int updated = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            ZoomableImageKt.ZoomableImage((String)this.third, (Modifier)this.fourth, (ContentScale)this.first, (ZoomState)this.second, (Composer)composer, updated);
            return Unit.INSTANCE;
         }
      }
   }
}
