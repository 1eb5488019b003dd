/*
 * Passes a state's current value to a handler with this no-argument callback. Kind 0 reads the
 * state as a TextFieldValue and passes only its text, while any other kind passes the value as it
 * is.
 */
package app.editor;

public final class StateForwarder implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 onChange;
    public final androidx.compose.runtime.MutableState source;

    public StateForwarder(kotlin.jvm.functions.Function1 onChange, androidx.compose.runtime.MutableState source, int i) {
        this.kind = i;
        this.onChange = onChange;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            // The value is read at each call, so the handler always gets the latest state, not the
            // one at construction.
            this.onChange.invoke(((androidx.compose.ui.text.input.TextFieldValue)this.source.getValue()).getText());
            return kotlin.Unit.INSTANCE;
            default:
            this.onChange.invoke(this.source.getValue());
            return kotlin.Unit.INSTANCE;
        }
    }
}
