/*
 * Stores the arguments of one ContentKt.ActionRow call and repeats that call each time l runs. The
 * call gets the composer received in l and a flags value built from the stored changed field. The
 * fields are final, so every run passes the same title, callbacks and booleans.
 */
package app.talravio.archive;

public final class ActionLambda implements nb.p_2 {
    public final String title;
    public final nb.a_2 onEdit;
    public final nb.a_2 onShare;
    public final nb.a_2 onDelete;
    public final nb.a_2 onRename;
    public final nb.a_2 onClose;
    public final boolean enabled;
    public final boolean visible;
    public final int changed;

    public ActionLambda(String str, nb.a_2 function0, nb.a_2 function02, nb.a_2 function03, nb.a_2 function04, nb.a_2 function05, boolean z, boolean z2, int i) {
        this.title = str;
        this.onEdit = function0;
        this.onShare = function02;
        this.onDelete = function03;
        this.onRename = function04;
        this.onClose = function05;
        this.enabled = z;
        this.visible = z2;
        this.changed = i;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        y3.k_2 composer = (y3.k_2) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit before y3.t_2.a: a stored changed of 4 goes in as 5, and 5 stays 5.
        int flags = y3.t_2.a(this.changed | 1);
        ContentKt.ActionRow(this.title, this.onEdit, this.onShare, this.onDelete, this.onRename, this.onClose, this.enabled, this.visible, composer, flags);
        return Za.z_2.a;
    }
}
