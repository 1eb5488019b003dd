/*
 * Pairs a content-capture session with its host view and builds ids for virtual children of that
 * view. createAutofillId gets the view's id through AutofillIdHelper, unwraps it to a platform
 * AutofillId and asks the session to derive a child id from it. The nested classes forward to
 * ContentCaptureSession and ViewStructure methods with arguments unchanged, with the session
 * passed in explicitly. Through them a caller creates structures and reports views appearing
 * singly or in a batch, text changes and views disappearing.
 */
package app.autofill;

import androidx.core.view.autofill.AutofillIdCompat;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import java.util.List;
import java.util.Objects;

public final class ContentCaptureWrapper {
   /**
    * Stored as Object and cast back in createAutofillId; the constructor accepts only a
    * ContentCaptureSession, so that cast holds.
    */
   public final Object session;
   public final View view;

   public ContentCaptureWrapper(ContentCaptureSession session, View view) {
      this.session = session;
      this.view = view;
   }

   public final AutofillId createAutofillId(long virtualId) {
      // Content capture needs API 29 (Q), so below it this returns null without touching the
      // session or the view.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
         ContentCaptureSession captureSession = (ContentCaptureSession)this.session;
         AutofillIdCompat wrapper = AutofillIdHelper.getAutofillIdWrapper(this.view);
         // Throws NullPointerException instead of passing a null id to the session when the view
         // has no autofill id.
         Objects.requireNonNull(wrapper);
         // The derived id names child virtualId under the view, so virtualId 5 yields the id of
         // the view's fifth virtual child slot as the session numbers it.
         return SessionApi.newAutofillId(captureSession, wrapper.toAutofillId(), virtualId);
      }
      return null;
   }

   public static final class SessionApi {
      public static AutofillId newAutofillId(ContentCaptureSession session, AutofillId id, long virtualId) {
         return session.newAutofillId(id, virtualId);
      }

      public static ViewStructure newViewStructure(ContentCaptureSession session, View view) {
         return session.newViewStructure(view);
      }

      public static ViewStructure newVirtualViewStructure(ContentCaptureSession session, AutofillId id, long virtualId) {
         return session.newVirtualViewStructure(id, virtualId);
      }

      public static void notifyViewAppeared(ContentCaptureSession session, ViewStructure structure) {
         session.notifyViewAppeared(structure);
      }

      public static void notifyViewTextChanged(ContentCaptureSession session, AutofillId id, CharSequence text) {
         session.notifyViewTextChanged(id, text);
      }

      /**
       * virtualIds are read relative to the parent id, and each entry names one child of it.
       */
      public static void notifyViewsDisappeared(ContentCaptureSession session, AutofillId id, long[] virtualIds) {
         session.notifyViewsDisappeared(id, virtualIds);
      }
   }

   public static final class BatchApi {
      public static void notifyViewsAppeared(ContentCaptureSession session, List<ViewStructure> structures) {
         session.notifyViewsAppeared(structures);
      }
   }

   public static final class ExtrasApi {
      public static Bundle getExtras(ViewStructure structure) {
         return structure.getExtras();
      }
   }
}
