/*
 * One Function2 type acts as two unrelated two-argument callbacks, chosen by kind. Kind 0 takes a
 * float pair and passes the first float to a target object. Any other kind takes an image
 * operation and a URI, wraps them in a crop destination and dispatches it through the target
 * continuation.
 */
package app.recording;

import Za.Unit;
import android.net.Uri;
import app.palette.filter.ImageOperation;
import app.navigation2.Destination;
import app.ui.compose.ComposeDispatcher;
import app.ui.compose.InsertUploadingContinuation;
import nb.Function2;
import ob.Intrinsics;
import app.state3.l0_2;

public final class FloatOrUriCallback implements Function2 {
   public final int kind;
   /**
    * Its type must match kind: an l0_2 for kind 0, an InsertUploadingContinuation otherwise; a
    * mismatch throws ClassCastException on the first invoke.
    */
   public final Object target;

   public FloatOrUriCallback(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.kind) {
         case 0:
            // Both arguments must be Numbers; they are unboxed to floats before the typed overload
            // runs.
            return (Object)this.invoke(((Number)first).floatValue(), ((Number)second).floatValue());
         default:
            return (Object)this.invoke((ImageOperation)first, (Uri)second);
      }
   }

   public final Unit invoke(float value, float ignored) {
       ((l0_2)this.target).i(value);
       return Unit.INSTANCE;
   }

   public final Unit invoke(ImageOperation type, Uri uri) {
       // A null type or uri throws here, before any destination is built or dispatched.
       Intrinsics.checkNotNullParameter(type, "type");
       Intrinsics.checkNotNullParameter(uri, "uri");
       Destination.Crop destination = new Destination.Crop(type, uri);
       ComposeDispatcher.dispatch((InsertUploadingContinuation)this.target, destination);
       return Unit.INSTANCE;
   }
}
