/*
 * Holds the arguments for one of five UI show calls and replays them when l is invoked with a
 * composer and an Integer. The kind field chooses the call: 0 shows DetailPane, 1 GalleryRow, 2
 * FeedList, 3 ActionButton, and any other value ToolbarBar. The constructors fill the shared slots
 * arg1 to arg5. Each branch casts those slots back to the types its target expects, so the slot
 * layout for a kind must match its branch. Every branch returns Za.z_2.a.
 */
package app.ui.download;

import controls.ControlColors;

import java.util.List;

import media.MediaState;

import widgets.InsetSpec;
import widgets.Spacing;

public final class ActionLambda implements nb.p_2 {
    public final int kind;
    public final Object arg1, arg2, arg3, arg4;
    public final Za.c_2 arg5;

    /**
     * Flag value captured at construction. Each branch ORs in bit 0 before passing it through
     * y3.t_2.a, so 6 becomes 7 and 7 stays 7.
     */
    public final int param;

    /**
     * Fixes kind 1, so the GalleryRow branch reads item, first, second, action and callback from
     * arg1 through arg5 in that order.
     */
    public ActionLambda(gallery.GalleryItem item, String first, String second, nb.a_2 action, nb.l_2 callback, int changed) {
        this.arg1 = item;
        this.arg2 = first;
        this.arg3 = second;
        this.arg4 = action;
        this.arg5 = callback;
        this.param = changed;
        this.kind = 1;
    }

    /**
     * The only constructor that can set kinds 0, 2 and 3. Its parameter order stores the third
     * argument in arg4 and the fifth in arg3, matching the slots each branch reads.
     */
    public ActionLambda(Object arg1, Object arg2, Object arg4, Za.c_2 arg5, Object arg3, int changed, int kind) {
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg3 = arg3;
        this.param = changed;
        this.kind = kind;
    }

    /**
     * Fixes kind 4, which falls into the default branch. Insets go into arg5 and modifier into
     * arg3.
     */
    public ActionLambda(nb.a_2 action, PanelModel panel, editor.EditorSession session, InsetSpec insets, androidx.compose.ui.f_2 modifier, int changed) {
        this.arg4 = action;
        this.arg1 = panel;
        this.arg2 = session;
        this.arg5 = insets;
        this.arg3 = modifier;
        this.param = changed;
        this.kind = 4;
    }

    @Override
    public final Object l(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                // The Integer second argument is only cast and then ignored. A non-Integer fails
                // with ClassCastException and null fails on getClass.
                y3.k_2 composer = (y3.k_2) arg1;
                ((Integer) arg2).getClass();

                int changed =
                    y3.t_2.a(this.param | 0x1);

                nb.l_2 callback = (nb.l_2) this.arg5;
                nb.l_2 secondCallback = (nb.l_2) this.arg3;

                DetailPane.show((options.OptionEntry.Header) this.arg1, (MediaState) this.arg2,
                    (nb.a_2) this.arg4, callback, secondCallback, composer, changed);
                break;
            }
            case 1: {
                y3.k_2 composer = (y3.k_2) arg1;
                ((Integer) arg2).intValue();

                int changed =
                    y3.t_2.a(this.param | 0x1);

                gallery.GalleryRow.show((gallery.GalleryItem) this.arg1, (String) this.arg2, (String) this.arg3,
                    (nb.a_2) this.arg4,
                    (nb.l_2) this.arg5, composer, changed);
                break;
            }
            case 2: {
                y3.k_2 composer = (y3.k_2) arg1;
                ((Integer) arg2).getClass();

                int id = y3.t_2.a(this.param | 0x1);

                nb.l_2 callback = (nb.l_2) this.arg5;
                androidx.compose.ui.f_2 modifier = (androidx.compose.ui.f_2) this.arg3;

                feed.FeedList.show((List) this.arg1, (paging.ListState) this.arg2,
                    (feed.FeedActions) this.arg4,
                    callback, modifier, composer, id);
                break;
            }
            case 3: {
                y3.k_2 composer = (y3.k_2) arg1;
                ((Integer) arg2).getClass();

                int id = y3.t_2.a(this.param | 0x1);

                buttons.ActionButton.show((buttons.ButtonContent) this.arg1, (interaction.PressSource) this.arg2,
                    (ControlColors) this.arg4,
                    (Spacing) this.arg5, (widgets.ButtonShape) this.arg3, composer, id);
                break;
            }
            default: {
                y3.k_2 composer = (y3.k_2) arg1;
                ((Integer) arg2).getClass();

                int id = y3.t_2.a(this.param | 0x1);

                PanelModel panel = (PanelModel) this.arg1;
                editor.EditorSession session = (editor.EditorSession) this.arg2;
                InsetSpec insets = (InsetSpec) this.arg5;
                androidx.compose.ui.f_2 modifier = (androidx.compose.ui.f_2) this.arg3;

                toolbar.ToolbarBar.show((nb.a_2) this.arg4, panel, session, insets, modifier, composer, id);
                break;
            }
        }
        return Za.z_2.a;
    }
}
