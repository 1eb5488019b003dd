package result;

import kotlin.Unit;

import app.grid.ShareActionHandler;
import app.ui.compose2.GalleryPickAction;

/**
 * Recomposition lambda that calls ResultBottomBar again with the same captured actions and
 * modifier.
 */
public final class SheetContentRenderer implements kotlin.jvm.functions.Function2 {
    public final GalleryPickAction galleryPickAction;
    public final kotlin.jvm.functions.Function0 primaryAction;
    public final ShareActionHandler shareActionHandler;
    public final kotlin.jvm.functions.Function0 secondaryAction;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;

    public SheetContentRenderer(GalleryPickAction galleryPickAction, kotlin.jvm.functions.Function0 primaryAction, ShareActionHandler shareActionHandler, kotlin.jvm.functions.Function0 secondaryAction, androidx.compose.ui.Modifier modifier, int changedFlags) {
        this.galleryPickAction = galleryPickAction;
        this.primaryAction = primaryAction;
        this.shareActionHandler = shareActionHandler;
        this.secondaryAction = secondaryAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The composer's int argument is ignored. changedFlags with its lowest bit set goes
        // through y3.t_2.a.
        ResultScreenKt.ResultBottomBar(this.galleryPickAction, this.primaryAction, this.shareActionHandler, this.secondaryAction, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
