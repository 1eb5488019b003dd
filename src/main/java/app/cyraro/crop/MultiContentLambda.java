/*
 * Replays one of four composable calls, each with three stored arguments, the flags and the
 * Composer passed to invoke. kind picks the call. The three Object fields are cast at call time to
 * the parameter types that call expects, so the caller that builds an instance must pair each kind
 * with matching argument types.
 */
package app.cyraro.crop;

import lang.Unit;

import composition.ComposableContent;

import androidx.compose.ui.Modifier;

import chat.ChatScreenKt;
import app.melririx.newaudio.CallbackDispatcher;
import app.palette.changebackground.ErrorMessage;
import app.palette.changebackground.PaletteScreenKt;
import app.palette.changebackground.ViewModelLoadAction;
import app.ui.actions.DeferredActionRunner;
import app.ui3.DialogComposablesKt;

import app.state3.Composer;
import app.state3.ComposerUtils;

import functions.Function0;
import functions.Function2;

public final class MultiContentLambda implements Function2 {
    /**
     * Untyped; its real type depends on kind. For example, kind 0 needs a CropViewModel here and
     * kind 1 a String.
     */
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;
    public final /* synthetic */ Object third;
    public final /* synthetic */ int changed;
    /**
     * 0 selects CropContent, 1 VoiceChatSheet and 2 ItemHeader; any other value selects
     * LocalizedContent.
     */
    public final /* synthetic */ int kind;

    public MultiContentLambda(Object first, Object second, Object third, int i, int kind) {
        this.kind = kind;
        this.changed = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                int i = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Throws ClassCastException if the stored arguments do not match CropViewModel,
                // DeferredActionRunner and CallbackDispatcher, in that order.
                CropScreenKt.CropContent((CropViewModel) this.first, (DeferredActionRunner) this.second, (CallbackDispatcher) this.third, composer, i);
                return Unit.INSTANCE;
            case 1:
                int i2 = ComposerUtils.updateChangedFlags(this.changed | 1);
                ChatScreenKt.VoiceChatSheet((String) this.first, (Function0) this.second, (Modifier) this.third, composer, i2);
                return Unit.INSTANCE;
            case 2:
                int i3 = ComposerUtils.updateChangedFlags(this.changed | 1);
                PaletteScreenKt.ItemHeader((ErrorMessage) this.first, (Modifier) this.second, (ViewModelLoadAction) this.third, composer, i3);
                return Unit.INSTANCE;
            // LocalizedContent takes the adjusted flags as its first argument and the Composer
            // last, unlike the other three cases.
            default:
                DialogComposablesKt.LocalizedContent(ComposerUtils.updateChangedFlags(this.changed | 1), (ComposableContent) this.first, (ComposableContent) this.second, (Modifier) this.third, composer);
                return Unit.INSTANCE;
        }
    }
}
