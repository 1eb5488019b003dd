/*
 * Static pass-throughs that set or read a popup window's anchor overlap and window layout type.
 * Each calls the matching PopupWindow method directly, with no version check.
 */
package app.compat.view;

import android.widget.PopupWindow;

public final class PopupWindowSupport {
    public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
        popupWindow.setOverlapAnchor(overlapAnchor);
    }

    public static void setWindowLayoutType(PopupWindow popupWindow,
                                           int layoutType) {
        popupWindow.setWindowLayoutType(layoutType);
    }

    public static int getWindowLayoutType(PopupWindow popupWindow) {
        return popupWindow.getWindowLayoutType();
    }

    public static boolean isOverlapAnchor(PopupWindow popupWindow) {
        return popupWindow.getOverlapAnchor();
    }
}
