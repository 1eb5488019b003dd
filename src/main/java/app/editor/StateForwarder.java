package app.editor;

/**
 * Forwards the current state value to onChange when called, so the latest value is sent, not the
 * one at construction.
 */
public final class StateForwarder implements nb.a_2 {
    public final int kind;
    public final nb.l_2 onChange;
    public final y3.p0_2 source;

    public StateForwarder(nb.l_2 onChange, y3.p0_2 source, int i) {
        this.kind = i;
        this.onChange = onChange;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            // Kind 0 forwards only a field of the state value; any other kind forwards the whole
            // value.
            this.onChange.invoke(((app.frame.G_2)this.source.getValue()).a_5.a);
            return Za.z_2.a;
            default:
            this.onChange.invoke(this.source.getValue());
            return Za.z_2.a;
        }
    }
}
