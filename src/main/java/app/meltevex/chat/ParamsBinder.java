/*
 * Captures every argument of VoiceComposables.MessageList and calls it again with a composer when
 * invoked, returning Unit.a. The arguments cover the message list, list state, visibility flag and
 * modifier, plus the click, load-more, rating and playback callbacks. The call passes them in the
 * constructor's order, so adding a parameter means updating the constructor, the fields and the
 * call together.
 */
package app.meltevex.chat;

import java.util.List;

import Za.Unit;
import nb.Function0;
import nb.Function1;
import nb.Function2;

public final class ParamsBinder implements Function2 {
    public final List messages;
    public final j3.D_2 listState;
    public final Function0 onLoadMore;
    public final Function1 onItemClick;
    public final boolean visible;
    public final int changed;
    public final androidx.compose.ui.f_2 modifier;
    public final Function1 onItemLongClick;
    /**
     * Callbacks are typed only as Function0, Function1 or Function2, so the compiler checks arity,
     * not which handler lands in which slot.
     */
    public final Function2 onRateMessage;
    public final Function1 onPlayMessage;
    public final Function1 onStopPlayback;

    public ParamsBinder(List messages, j3.D_2 listState, boolean visible, androidx.compose.ui.f_2 modifier, Function1 onItemClick, Function1 onItemLongClick, Function0 onLoadMore, Function2 onRateMessage, Function1 onPlayMessage, Function1 onStopPlayback, int changed) {
        this.messages = messages;
        this.listState = listState;
        this.visible = visible;
        this.modifier = modifier;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onLoadMore = onLoadMore;
        this.onRateMessage = onRateMessage;
        this.onPlayMessage = onPlayMessage;
        this.onStopPlayback = onStopPlayback;
        this.changed = changed;
    }

    @Override // nb.Function2
    public final Object l(Object composerObject, Object changedObject) {
        y3.k_2 composer = (y3.k_2) composerObject;
        ((Integer) changedObject).getClass();
        // Bit 0 of the stored mask is forced on before y3.t_2.a. For example, 6 becomes 6 | 1 = 7.
        int changedFlags = y3.t_2.a(this.changed | 1);
        VoiceComposables.MessageList(this.messages, this.listState, this.visible, this.modifier, this.onItemClick, this.onItemLongClick, this.onLoadMore, this.onRateMessage, this.onPlayMessage, this.onStopPlayback, composer, changedFlags);
        return Unit.a;
    }
}
