/*
 * Declares an empty class implementing ContentFrameLayout's a_2 interface.
 */
package view.layout;

import androidx.appcompat.widget.ContentFrameLayout;

public final class AttachListener implements ContentFrameLayout.a_2 {
}
