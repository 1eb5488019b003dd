/*
 * Holds every argument of RecorderScreen.RecorderPanel so the panel can be called again with the
 * same inputs. The constructor only stores values. invoke casts its first argument to the composer
 * type, ignores the unboxed second argument, and forwards the eighteen captured values, the
 * composer and two flag words. The panel itself shares state with the other actions here through
 * objects such as the VoicePlayer, the RecordStartAction and the DeleteFileAction that it
 * receives.
 */
package app.ui.screen;

import H.V_2;

import bottomsheet.b0_2;

import Za.Unit;

public final class ComposeFunction2 implements nb.Function2 {

    public final b0_2 controller;

    public final L.RecorderDialog fromTop;

    public final boolean enabled;

    public final int index;

    public final VoicePlayer player;

    public final boolean quad_top;

    public final boolean quad_left;

    public final boolean quad_bottom;

    public final boolean quad_right;

    public final boolean quad_center;

    public final nb.Function0 fromBottom;

    public final RecordStartAction recordAction;

    public final nb.Function0 fromPanicon;

    public final C.f_2 panelState;

    public final B.c_2 stand;

    public final RecorderCallbacks quantity;

    public final V_2 sheetState;

    public final DeleteFileAction deleteAction;
    public final int changed;
    public final int changed1;

    /**
     * The status parameter is stored in fromTop and fromRight is stored in recordAction. Callers
     * must follow this parameter order, not the field names.
     */
    public ComposeFunction2(final b0_2 controller, final L.RecorderDialog status, final boolean enabled, final int index, final VoicePlayer player
            , final boolean quad_top, final boolean quad_left, final boolean quad_bottom, final boolean quad_right, final boolean quad_center
            , final nb.Function0 fromBottom, final RecordStartAction fromRight, final nb.Function0 fromPanicon, final C.f_2 panelState
            , final B.c_2 stand, final RecorderCallbacks quantity, final V_2 sheetState
            , final DeleteFileAction deleteAction, final int changed, final int changed1) {
        this.controller = controller;
        this.fromTop = status;
        this.enabled = enabled;
        this.index = index;
        this.player = player;
        this.quad_top = quad_top;
        this.quad_left = quad_left;
        this.quad_bottom = quad_bottom;
        this.quad_right = quad_right;
        this.quad_center = quad_center;
        this.fromBottom = fromBottom;
        this.recordAction = fromRight;
        this.fromPanicon = fromPanicon;
        this.panelState = panelState;
        this.stand = stand;
        this.quantity = quantity;
        this.sheetState = sheetState;
        this.deleteAction = deleteAction;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        y3.k_2 composer = (y3.k_2) obj;
        ((Integer) obj2).intValue();
        // Only the first changed word has its lowest bit forced on before going through y3.t_2.a.
        // changed1 goes through unmodified, so swapping the two fields would set the bit on the
        // wrong word.
        final int flags = y3.t_2.a(this.changed | 1);
        final int flags1 = y3.t_2.a(this.changed1);
        // The order here must match RecorderPanel's parameter list exactly. Neighbours share
        // types, such as five booleans in a row and several Function0 values, so a swap would
        // still compile and silently change behaviour.
        RecorderScreen.RecorderPanel(this.controller, this.fromTop, this.enabled, this.index, this.player, this.quad_top
                , this.quad_left, this.quad_bottom, this.quad_right, this.quad_center, this.fromBottom, this.recordAction
                , this.fromPanicon, this.panelState, this.stand, this.quantity, this.sheetState, this.deleteAction, composer, flags, flags1);
        return Unit.a;
    }
}
