/*
 * Abstract base whose only content is LayoutParams: margin layout parameters extended with a
 * gravity value.
 */
package view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public abstract class ViewGroupBase {
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * Stays 0 unless copied: only the constructor taking another LayoutParams carries gravity
         * over.
         */
        public int gravity = 0;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(LayoutParams source) {
            // The cast selects the MarginLayoutParams copy constructor, so margins are copied
            // along with width and height.
            super((ViewGroup.MarginLayoutParams) source);
            gravity = source.gravity;
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
