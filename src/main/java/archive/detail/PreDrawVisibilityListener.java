/*
 * Before each draw of a view, reads its root window insets and stores whether inset type 8 is
 * visible into a mutable state, writing false when no insets are available, and always lets the
 * draw go ahead.
 */
package archive.detail;

import android.view.View;
import android.view.ViewTreeObserver;

import app.state3.MutableState;

import java.lang.reflect.Field;

import viewcompat.ViewHelper;
import viewcompat.WindowInsetsState;

public final class PreDrawVisibilityListener implements ViewTreeObserver.OnPreDrawListener {
   /**
    * View whose root insets are read on each pre-draw pass.
    */
   public final View view;
   /**
    * Receives a Boolean on every pass, even when the value did not change.
    */
   public final MutableState visibleState;

   public PreDrawVisibilityListener(View view, MutableState visibleState) {
      this.view = view;
      this.visibleState = visibleState;
   }

   @Override
   public final boolean onPreDraw() {
      Field field = ViewHelper.reflectedField;
      // Publishes whether the root insets of the view report inset type 8 as visible.
      WindowInsetsState insets = ViewHelper.InsetsAccess.getRootWindowInsets(this.view);
      Boolean visible;
      if (insets != null) {
         visible = insets.impl.isVisible(8);
      } else {
         // No root insets, for example before the view is attached, counts as not visible.
         visible = false;
      }

      this.visibleState.setValue(visible);
      // Returning true lets the frame draw; returning false would cancel it.
      return true;
   }
}
