package app.saver;

/**
 * Two-argument function selected by id: 0 saves a UI state, any other id folds elements into a
 * buffer.
 */
public final class StateSaver implements kotlin.jvm.functions.Function2 {
    public final int id;

    public StateSaver(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object second) {
        Object saved;
        switch (this.id) {
            case 0:
                androidx.compose.runtime.saveable.SaverScope saverScope = (androidx.compose.runtime.saveable.SaverScope) obj;
                UiAction uiAction = (UiAction) second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(saverScope, "$this$Saver");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiAction, "state");
                // Checked is saved as its simple class name plus its value; restoring relies on
                // these names, so renaming a subclass breaks saved state.
                if (uiAction instanceof UiAction.Checked) {
                    UiAction.Checked checked = (UiAction.Checked) uiAction;
                    saved = kotlin.collections.CollectionsKt.listOf(new Object[]{uiAction.getClass().getSimpleName(), checked.value});
                } else if (uiAction.equals(UiAction.Loading.INSTANCE) || uiAction.equals(UiAction.Ready.INSTANCE) || uiAction.equals(UiAction.Failed.INSTANCE) || uiAction.equals(UiAction.Empty.INSTANCE)) {
                    saved = kotlin.collections.CollectionsKt.listOf(uiAction.getClass().getSimpleName());
                } else {
                    // Any other subtype cannot be saved and fails here.
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                return saved;
            default:
                kotlinx.coroutines.internal.ThreadState stateBuffer = (kotlinx.coroutines.internal.ThreadState) obj;
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) second;
                // Only matching elements are recorded; others leave the buffer unchanged. The
                // buffer arrays must have room at index d.
                if (element instanceof kotlinx.coroutines.ThreadContextElement) {
                    Object value = ((kotlinx.coroutines.ThreadContextElement) element).updateThreadContext(stateBuffer.context);
                    int i = stateBuffer.i;
                    stateBuffer.values[i] = value;
                    stateBuffer.i = i + 1;
                    stateBuffer.elements[i] = (kotlinx.coroutines.ThreadContextElement) element;
                }
                return stateBuffer;
        }
    }
}
