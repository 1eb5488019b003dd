package app.talravio.archive;

/**
 * Restart lambda for ActionRow holding the arguments of one call; bit 0 of changed is set on rerun
 * to force recomposition.
 */
public final class ActionLambda implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final kotlin.jvm.functions.Function0 onEdit;
    public final kotlin.jvm.functions.Function0 onShare;
    public final kotlin.jvm.functions.Function0 onDelete;
    public final kotlin.jvm.functions.Function0 onRename;
    public final kotlin.jvm.functions.Function0 onClose;
    public final boolean enabled;
    public final boolean visible;
    public final int changed;

    public ActionLambda(String str, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function0 function03, kotlin.jvm.functions.Function0 function04, kotlin.jvm.functions.Function0 function05, boolean z, boolean z2, int i) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The five callbacks are positional and share one type, so their order must match
        // ActionRow's parameters.
        ContentKt.ActionRow(this.title, this.onEdit, this.onShare, this.onDelete, this.onRename, this.onClose, this.enabled, this.visible, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
