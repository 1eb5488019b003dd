/*
 * Callback that draws the result bottom bar with its captured gallery, share and two action
 * handlers. The stored flags get their lowest bit set on each call.
 */
package result;

import Za.z_2;

import app.ui.actions.ShareActionHandler;
import app.ui.compose2.GalleryPickAction;

public final class SheetContentRenderer implements nb.p_2 {
    public final GalleryPickAction galleryPickAction;
    public final nb.a_2 primaryAction;
    public final ShareActionHandler shareActionHandler;
    public final nb.a_2 secondaryAction;
    public final androidx.compose.ui.f_2 modifier;
    public final int changedFlags;

    public SheetContentRenderer(GalleryPickAction galleryPickAction, nb.a_2 primaryAction, ShareActionHandler shareActionHandler, nb.a_2 secondaryAction, androidx.compose.ui.f_2 modifier, int changedFlags) {
        this.galleryPickAction = galleryPickAction;
        this.primaryAction = primaryAction;
        this.shareActionHandler = shareActionHandler;
        this.secondaryAction = secondaryAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        y3.k_2 composer = (y3.k_2) obj;
        ((Number) obj2).intValue();
        // Both call arguments are cast, so the first must be a y3.k_2 and the second a Number, or
        // the call throws ClassCastException.
        ResultScreenKt.ResultBottomBar(this.galleryPickAction, this.primaryAction, this.shareActionHandler, this.secondaryAction, this.modifier, composer, y3.t_2.a(this.changedFlags | 1));
        return z_2.a;
    }
}
