/*
 * Chosen by kind, re-invokes one of two composable functions with the captured screen state and a
 * changed-flags value derived from index. The composer comes from the first argument.
 */
package app.ui.actions;

import app.navigation.state.ScreenState;
import app.cyraro.gallery.PickerScreens;
import app.state3.Composer;
import app.state3.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedStateLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ int index;
    public final /* synthetic */ ScreenState owner;

    public /* synthetic */ IndexedStateLambda(ScreenState screenState, int i, int i2) {
        this.kind = i2;
        this.owner = screenState;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // The lowest bit is always set before the flags are updated; for example, index 4
                // becomes 5 and index 5 stays 5.
                ScreenContent.Content(this.owner, composer, ComposerUtils.updateChangedFlags(this.index | 1));
                return Unit.INSTANCE;
            default:
                PickerScreens.ImagePickerRoute(this.owner, composer, ComposerUtils.updateChangedFlags(this.index | 1));
                return Unit.INSTANCE;
        }
    }
}
