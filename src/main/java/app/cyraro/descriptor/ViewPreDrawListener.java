/*
 * Before each draw of the observed tree, reads the view's root window insets and reports whether
 * inset type mask 8 is visible. The result goes into a MutableState in mode 0, or through a
 * Function1 in any other mode.
 */
package app.cyraro.descriptor;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.reflect.Field;

import androidx.compose.runtime.MutableState;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import kotlin.jvm.functions.Function1;

public final class ViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int mode;
    public final View view;
    /**
     * MutableState in mode 0, Function1 otherwise; onPreDraw casts according to mode.
     */
    public final Object target;

    public ViewPreDrawListener(View view, Object target, int mode) {
        this.mode = mode;
        this.view = view;
        this.target = target;
    }

    @Override
    public final boolean onPreDraw() {
        Object target = this.target;
        View view = this.view;
        switch (this.mode) {
            case 0: {
                WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
                // Missing root insets count as not visible in this mode too.
                Boolean visible = insets != null ? insets.isVisible(8) : false;
                ((MutableState) target).setValue(visible);
                // Returning true lets the current draw pass go ahead.
                return true;
            }

            default: {
                WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
                // Mode 1 reports false when insets are missing.
                Boolean visible = Boolean.TRUE.equals(insets != null ? Boolean.valueOf(insets.isVisible(8)) : null);
                ((Function1) target).invoke(visible);
                return true;
            }
        }
    }
}
