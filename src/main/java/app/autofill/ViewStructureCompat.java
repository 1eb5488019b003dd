/*
 * Holds a ViewStructure and offers static forwarders that set its class name, content description,
 * position and size, text and text style, or read its extras. Each helper calls the ViewStructure
 * method of the same name with its arguments unchanged.
 */
package app.autofill;

import android.os.Bundle;
import android.view.ViewStructure;

public final class ViewStructureCompat {
   public final ViewStructure structure;
   public ViewStructureCompat(ViewStructure structure) {
      this.structure = structure;
   }

   public static final class ViewStructureHelper {

      public static Bundle getExtras(ViewStructure receiver) {
         return receiver.getExtras();
      }

      public static void setClassName(ViewStructure  receiver,  String className) {
         receiver.setClassName(className);
      }

      public static void setContentDescription(ViewStructure receiver, CharSequence description) {
         receiver.setContentDescription(description);
      }

      /**
       * The argument order matches ViewStructure.setDimens: left and top first, then the scroll
       * offsets, then width and height, so swapping any pair silently misplaces the node.
       */
      public static void setDimens(ViewStructure receiver, int left, int top, int scrollX, int scrollY,  int width,  int height) {
         receiver.setDimens(left, top, scrollX, scrollY, width, height);
      }

      public static void setText(ViewStructure receiver, CharSequence text) {
         receiver.setText(text);
      }

      public static void setTextStyle(ViewStructure receiver, float size, int fgColor, int bgColor, int style) {
         receiver.setTextStyle(size, fgColor, bgColor, style);
      }
   }
}
