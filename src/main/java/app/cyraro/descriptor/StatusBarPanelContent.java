/*
 * Holds a NavHostController, a visibility flag and a changed-flag word. On each invoke it calls
 * ImageDescriptorRoute with them and the given Composer, after a type check of the Integer
 * argument.
 */
package app.cyraro.descriptor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.navigation.NavHostController;

public final class StatusBarPanelContent implements Function2 {
    public final NavHostController panelState;
    public final boolean isVisible;
    public final int changedFlags;

    public StatusBarPanelContent(NavHostController panelState, boolean isVisible, int changedFlags) {
        this.panelState = panelState;
        this.isVisible = isVisible;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set before normalization, so stored flags 0 reach the route as
        // updateChangedFlags(1).
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        CyraroNewImageDescriptorScreenKtKt.ImageDescriptorRoute(this.panelState, this.isVisible, composer, flags);

        return Unit.INSTANCE;
    }
}
