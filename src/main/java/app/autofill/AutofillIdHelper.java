/*
 * Static helpers read a View's autofill id and content-capture session and set its content-capture
 * importance. getAutofillIdWrapper checks for API 26 (O), then goes through AutofillIdApi and
 * wraps the platform AutofillId in AutofillIdCompat. The other helpers call the View methods with
 * no level check of their own.
 */
package app.autofill;

import androidx.core.view.autofill.AutofillIdCompat;
import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public final class AutofillIdHelper {

   public static AutofillIdCompat getAutofillIdWrapper(View view) {
      // Below O the result is null, so every caller must handle null;
      // ContentCaptureWrapper.createAutofillId calls requireNonNull on it.
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? AutofillIdCompat.toAutofillIdCompat(AutofillIdApi.getAutofillId(view)) : null;
   }

   public static final class ContentCaptureCompat {
      public static void setImportantForContentCapture(View view, int mode) {
         view.setImportantForContentCapture(mode);
      }
   }

   public static final class ContentCaptureSessionHelper {
      public static ContentCaptureSession getContentCaptureSession(View view) {
         return view.getContentCaptureSession();
      }
   }

   public static final class AutofillIdApi {
      public static AutofillId getAutofillId(View  receiver) {
         return receiver.getAutofillId();
      }
   }
}
