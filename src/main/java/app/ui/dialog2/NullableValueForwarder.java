/*
 * Reads a MutableState and, only when its value is non-null, passes something derived from it to a
 * callback. The constructor used decides which value type is expected.
 */
package app.ui.dialog2;

import app.message.ChatMessageItem;

import app.cyraro.data.ImageStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class NullableValueForwarder implements Function0 {
    /**
     * Set to 1 by the (callback, state) constructor, which reads a ChatMessageItem and passes its
     * text. Set to 0 by the (state, callback) constructor, which passes the ImageStyle itself.
     * Only the parameter order tells the two apart.
     */
    public final int kind;
    public final Function1 callback;
    public final MutableState source;

    public NullableValueForwarder(Function1 function1, MutableState state) {
        this.kind = 1;
        this.callback = function1;
        this.source = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object value;
        switch (this.kind) {
            case 0:
                // A null value skips the callback; Unit is returned either way.
                ImageStyle imageStyle = (ImageStyle) this.source.getValue();
                if (imageStyle != null) {
                    this.callback.invoke(imageStyle);
                }
                return Unit.INSTANCE;
            default:
                ChatMessageItem chatMessageItem = (ChatMessageItem) this.source.getValue();
                // No message means no callback, so the text is forwarded only when an item is
                // present.
                if (chatMessageItem == null) {
                    value = Unit.INSTANCE;
                } else {
                    this.callback.invoke(chatMessageItem.getText());
                    value = Unit.INSTANCE;
                }
                return value;
        }
    }

    public NullableValueForwarder(MutableState state, Function1 function1) {
        this.kind = 0;
        this.source = state;
        this.callback = function1;
    }
}
