/*
 * Captures a content object, a callback and one more argument. When Compose invokes it with a
 * Composer, it passes them to one of three composables picked by kind: 0 for the image picker
 * screen, 1 for the stats card, anything else for a sheet item. Each branch casts the three stored
 * values to that composable's parameter types and forwards flags with the low bit set via
 * updateChangedFlags. The integer argument is unboxed and then ignored.
 */
package app.cyraro.gallery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.botstatus.StatsCard;
import app.editor.DispatchingLambda;
import app.grid.StateDispatchAction;
import app.ui.MultiCaseAction;
import app.voice.model.Voice2VoiceConversationView;
import archive.detail.GeneralActionInvoker;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import sheets.SheetComposables;
import kotlin.Unit;

public final class ComposeDelegate implements Function2 {
    public final int kind;
    public final Object content;
    public final Function callback;
    public final Object argument;
    public final int flags;

    /**
     * Parameter order is flags, kind, callback, content, argument, which differs from the field
     * order. A mismatched pairing of kind and content is not detected here; it fails with
     * ClassCastException inside invoke.
     */
    public ComposeDelegate(int flags, int kind, Function callback, Object content, Object argument) {
        this.kind = kind;
        this.content = content;
        this.callback = callback;
        this.argument = argument;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj2) {
        int i = this.kind;
        Composer composer2 = (Composer) composer;
        ((Number) obj2).intValue();
        // For example, kind 1 expects content as a Voice2VoiceConversationView, callback as a
        // Function1 and argument as a Modifier. Kind 0 expects the gallery view model, a
        // DispatchingLambda and a GeneralActionInvoker.
        switch (i) {
            case 0:
                CyraroGalleryViewModel cyraroGalleryViewModel = (CyraroGalleryViewModel) this.content;
                DispatchingLambda dispatchingLambda = (DispatchingLambda) this.callback;
                PickerScreens.ImagePickerScreen(cyraroGalleryViewModel, dispatchingLambda, (GeneralActionInvoker) this.argument, composer2, RecomposeScopeImplKt.updateChangedFlags(1 | this.flags));
                return Unit.INSTANCE;
            case 1:
                Voice2VoiceConversationView voice2VoiceConversationView = (Voice2VoiceConversationView) this.content;
                Function1 function1 = (Function1) this.callback;
                Modifier modifier = (Modifier) this.argument;
                StatsCard.drawStatsCard(voice2VoiceConversationView, function1, modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(1 | this.flags));
                return Unit.INSTANCE;
            default:
                String str = (String) this.content;
                StateDispatchAction stateDispatchAction = (StateDispatchAction) this.callback;
                MultiCaseAction multiCaseAction = (MultiCaseAction) this.argument;
                SheetComposables.SheetItem(str, stateDispatchAction, multiCaseAction, composer2, RecomposeScopeImplKt.updateChangedFlags(1 | this.flags));
                return Unit.INSTANCE;
        }
    }
}
