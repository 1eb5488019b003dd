package view.layout;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarOverlayDelegate extends ViewGroupBase implements ActionBarOverlayLayout.ActionBarVisibilityCallback {
    /**
     * The field defaults to false until something sets it.
     */
    public boolean enableContentAnimations;

    public final void setShowingForActionMode(boolean showing) {
        throw null;
    }
}
