/*
 * A single Function1 whose behaviour depends on kind, with owner and payload cast to different
 * types in each branch. Kind 0 shows stylization results for a path. Kind 1 rates the current bot
 * message. Kind 2 stores a boolean and reports false. Any other kind applies an archive filter and
 * dismisses a navigator.
 */
package app.ui.screen2;

import app.melririx.archive.MelririxArchiveListViewModel;

import app.melririx.newaudio.ResultHandler;

import chat.ChatMessageItem;
import chat.MessageRating;

import app.files2.FileAction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.palette.filter.PaletteScreenNavigator;

import bottomsheet.ScreenNavigator;

import app.state3.p0_2;

public final class DeferredAction implements Function1 {
    public final int kind;
    /**
     * owner and payload are untyped. Each kind expects specific classes, and a mismatch shows up
     * only as ClassCastException inside invoke.
     */
    public final Object owner;
    public final Object payload;

    /**
     * kind is the middle argument, between owner and payload.
     */
    public DeferredAction(Object obj, int i, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        MessageRating messageRating;
        Object value;
        ChatMessageItem.BotMessageItem botMessageItem = null;
        switch (this.kind) {
            case 0:
                String str = (String) p1;
                // A null path fails this check before the view model is touched.
                Intrinsics.checkNotNullParameter(str, "generateFilePath");
                PaletteStylizationViewModel paletteStylizationViewModel = (PaletteStylizationViewModel) this.owner;
                C5.a_2 viewModelScope = androidx.lifecycle.S_2.a(paletteStylizationViewModel);
                // Fb.e_2.c receives the view model's scope, Mb.b_2.c and a new
                // UnregisterFeatureCoroutine before the results are read.
                Fb.e_2.c(viewModelScope, Mb.b_2.c, null, new UnregisterFeatureCoroutine(paletteStylizationViewModel, null), 2);
                // All values of getResultsByStyle, in the map's iteration order, go through
                // ab.t_2.G0, and the outcome is passed with the path to showStylizationResult.
                List results = ab.t_2.G0((Iterable) paletteStylizationViewModel.getResultsByStyle().values());
                ((PaletteScreenNavigator) this.payload).showStylizationResult(str, results);
                return Unit.INSTANCE;
            case 1:
                messageRating = (MessageRating) p1;
                Intrinsics.checkNotNullParameter(messageRating, "feedback");
                value = (ChatMessageItem) ((p0_2) this.payload).getValue();
                // Only a bot message can be rated. A null or any other kind of item leaves
                // botMessageItem null, and the rating is dropped.
                if (value instanceof ChatMessageItem.BotMessageItem) {
                    botMessageItem = (ChatMessageItem.BotMessageItem) value;
                }
                if (botMessageItem == null) {
                    return Unit.INSTANCE;
                }
                ((Function2) this.owner).invoke(botMessageItem, messageRating);
                return Unit.INSTANCE;
            case 2:
                Boolean bool = (Boolean) p1;
                boolean booleanValue = bool.booleanValue();
                ((p0_2) this.payload).setValue(bool);
                if (!booleanValue) {
                    ((ResultHandler) this.owner).invoke(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                FileAction fileAction = (FileAction) p1;
                Intrinsics.checkNotNullParameter(fileAction, "rename");
                ((MelririxArchiveListViewModel) this.owner).setFilter(fileAction);
                ((ScreenNavigator) this.payload).dismiss();
                return Unit.INSTANCE;
        }
    }
}
