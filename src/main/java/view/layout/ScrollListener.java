/*
 * Declares an empty class implementing NestedScrollView's d_2 interface.
 */
package view.layout;

import androidx.core.widget.NestedScrollView;

public final class ScrollListener implements NestedScrollView.d_2 {
}
