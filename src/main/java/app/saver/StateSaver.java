/*
 * Pairs a save function for UiAction with an accumulating step over elements, selected by id.
 */
package app.saver;

public final class StateSaver implements nb.p_2 {
    public final int id;

    public StateSaver(int i) {
        this.id = i;
    }

    @Override // nb.p_2
    public final Object l(Object obj, Object second) {
        Object saved;
        switch (this.id) {
            case 0:
                H3.s_2 saverScope = (H3.s_2) obj;
                UiAction uiAction = (UiAction) second;
                ob.l_2.f(saverScope, "$this$Saver");
                ob.l_2.f(uiAction, "state");
                // Checked saves as its simple class name plus its value, e.g. ["Checked", true].
                // The four singleton states save only their name, and any other subtype throws, so
                // a new subtype needs a branch here. Renaming a class changes what is saved.
                if (uiAction instanceof UiAction.Checked) {
                    UiAction.Checked checked = (UiAction.Checked) uiAction;
                    saved = ab.n_2.P(new Object[]{uiAction.getClass().getSimpleName(), checked.value});
                } else if (uiAction.equals(UiAction.Loading.INSTANCE) || uiAction.equals(UiAction.Ready.INSTANCE) || uiAction.equals(UiAction.Failed.INSTANCE) || uiAction.equals(UiAction.Empty.INSTANCE)) {
                    saved = F3.c_2.z(uiAction.getClass().getSimpleName());
                } else {
                    throw new Fb.u_2();
                }
                return saved;
            default:
                Kb.D_2 stateBuffer = (Kb.D_2) obj;
                db.g.a_2 element = (db.g.a_2) second;
                // Only Fb.K0_2 elements are recorded: the L result goes into b and the element
                // into c at index d, which then advances. The same buffer is returned for the next
                // element.
                if (element instanceof Fb.K0_2) {
                    Object value = ((Fb.K0_2) element).L(stateBuffer.a);
                    int i = stateBuffer.d;
                    stateBuffer.b[i] = value;
                    stateBuffer.d = i + 1;
                    stateBuffer.c[i] = (Fb.K0_2) element;
                }
                return stateBuffer;
        }
    }
}
