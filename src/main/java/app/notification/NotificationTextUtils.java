/*
 * Two static platform helpers: one asks a TextPaint for a cursor position within a text run, the
 * other removes the NotificationManager's notification delegate.
 */
package app.notification;

import android.app.NotificationManager;
import android.text.TextPaint;

public final class NotificationTextUtils {
    public static int getTextRunEnd(TextPaint textPaint, CharSequence charSequence, int i, int i2) {
        // The run context spans 0 to i and is treated as left-to-right; i2 is the offset being
        // moved from, with option 2.
        return textPaint.getTextRunCursor(charSequence, 0, i, false, i2, 2);
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }
}
