package app.ui.download;

import controls.ControlColors;

import java.util.List;

import media.MediaState;

import widgets.InsetSpec;
import widgets.Spacing;

/**
 * Each kind value selects one composable call; the constructors decide which argfield holds which
 * argument, so a kind and its field order must stay paired.
 */
public final class ActionLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object arg1, arg2, arg3, arg4;
    public final kotlin.Function arg5;

    public final int param;

    public ActionLambda(gallery.GalleryItem item, String first, String second, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function1 callback, int changed) {
        this.arg1 = item;
        this.arg2 = first;
        this.arg3 = second;
        this.arg4 = action;
        this.arg5 = callback;
        this.param = changed;
        this.kind = 1;
    }

    /**
     * Generic constructor: arg4 and arg5 come before arg3 here, so callers have to pass them in
     * that order.
     */
    public ActionLambda(Object arg1, Object arg2, Object arg4, kotlin.Function arg5, Object arg3, int changed, int kind) {
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg3 = arg3;
        this.param = changed;
        this.kind = kind;
    }

    /**
     * arg5 holds the insets here, and the default branch of l reads it back as InsetSpec.
     */
    public ActionLambda(kotlin.jvm.functions.Function0 action, PanelModel panel, editor.EditorSession session, InsetSpec insets, androidx.compose.ui.Modifier modifier, int changed) {
        this.arg4 = action;
        this.arg1 = panel;
        this.arg2 = session;
        this.arg5 = insets;
        this.arg3 = modifier;
        this.param = changed;
        this.kind = 4;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Any kind other than 0 to 3 reaches the default branch, which is the toolbar path set up
        // for kind 4.
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                ((Integer) arg2).getClass();

                // The stored changed value is passed on with bit 0x1 set before going through
                // androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags.
                int changed =
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.param | 0x1);

                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.arg5;
                kotlin.jvm.functions.Function1 secondCallback = (kotlin.jvm.functions.Function1) this.arg3;

                DetailPane.show((options.OptionEntry.Header) this.arg1, (MediaState) this.arg2,
                    (kotlin.jvm.functions.Function0) this.arg4, callback, secondCallback, composer, changed);
                break;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                ((Integer) arg2).intValue();

                int changed =
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.param | 0x1);

                gallery.GalleryRow.show((gallery.GalleryItem) this.arg1, (String) this.arg2, (String) this.arg3,
                    (kotlin.jvm.functions.Function0) this.arg4,
                    (kotlin.jvm.functions.Function1) this.arg5, composer, changed);
                break;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                ((Integer) arg2).getClass();

                int id = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.param | 0x1);

                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.arg5;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.arg3;

                feed.FeedList.show((List) this.arg1, (paging.ListState) this.arg2,
                    (feed.FeedActions) this.arg4,
                    callback, modifier, composer, id);
                break;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                ((Integer) arg2).getClass();

                int id = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.param | 0x1);

                buttons.ActionButton.show((buttons.ButtonContent) this.arg1, (interaction.PressSource) this.arg2,
                    (ControlColors) this.arg4,
                    (Spacing) this.arg5, (widgets.ButtonShape) this.arg3, composer, id);
                break;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                ((Integer) arg2).getClass();

                int id = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.param | 0x1);

                PanelModel panel = (PanelModel) this.arg1;
                editor.EditorSession session = (editor.EditorSession) this.arg2;
                InsetSpec insets = (InsetSpec) this.arg5;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.arg3;

                toolbar.ToolbarBar.show((kotlin.jvm.functions.Function0) this.arg4, panel, session, insets, modifier, composer, id);
                break;
            }
        }
        // Every branch returns the same shared result object.
        return kotlin.Unit.INSTANCE;
    }
}
