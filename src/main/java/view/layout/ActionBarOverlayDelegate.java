/*
 * Declares a ViewGroupBase subtype implementing ActionBarOverlayLayout's d_2 interface, with a
 * public flag for content animations.
 */
package view.layout;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarOverlayDelegate extends ViewGroupBase implements ActionBarOverlayLayout.d_2 {
    public boolean enableContentAnimations;

    public final void setShowingForActionMode(boolean showing) {
        throw null;
    }
}
