/*
 * Runs one of two no-argument actions chosen by kind. Kind 0 resolves a Uri from a Context, stores
 * it in a MutableState and, when the stored value is non-null, passes it to the callback's X. Any
 * other kind reads the sheet controller's state and hands one of two sheet lambdas to Fb.e_2.c
 * together with target. Only the second of those paths chains P0 with a ScreenEffectHandler
 * wrapping the VisibilityAction.
 */
package app.cyraro.gallery;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import app.melririx.newaudio.ScreenEffectHandler;
import archive.detail.VisibilityAction;
import geometry.CursorColumns;
import kotlin.jvm.functions.Function0;

public final class UriUpdateAction implements Function0 {
    public final int kind;
    public final Object context;
    public final Object target;
    public final Object callback;

    public UriUpdateAction(Object context, Object target, Object callback, int kind) {
        this.kind = kind;
        this.context = context;
        this.target = target;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A null result is stored as well, replacing any earlier Uri; in that case the
                // callback is skipped.
                Uri uriResolveUri = CursorColumns.resolveUri((Context) this.context);
                MutableState mutableState = (MutableState) this.target;
                mutableState.setValue(uriResolveUri);
                // The value is read back from the state rather than from the local, so the
                // callback receives whatever the state holds after the write.
                Uri uri = (Uri) mutableState.getValue();
                if (uri != null) {
                    ((L2.k_2) this.callback).X(uri);
                }
                return Unit.INSTANCE;
            default:
                c.e0_2 sheetController = (c.e0_2) this.context;
                // An expanded sheet with a partial state collapses to it; otherwise it hides and then dismisses.
                if (sheetController.b() == c.c0_2.Expanded && sheetController.d.e().e(c.c0_2.PartiallyExpanded)) {
                    Fb.e_2.c((Kb.c_2) this.target, null, null, new bottomsheet.I_2(sheetController, null), 3);
                } else {
                    Fb.e_2.c((Kb.c_2) this.target, null, null, new bottomsheet.J_2(sheetController, null), 3).P0(new ScreenEffectHandler(5, (VisibilityAction) this.callback));
                }
                return Unit.INSTANCE;
        }
    }
}
