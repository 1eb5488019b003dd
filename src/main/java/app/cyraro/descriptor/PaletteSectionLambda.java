/*
 * Holds four captured values and an int of flags, and when invoked with a composer and an Integer
 * forwards them to one of two screen functions picked by $r8$classId: 0 calls
 * CyraroNewImageDescriptorScreenKt.suggestionsSection, and any other value calls
 * ConversationScreens.historyScreen. Each captured value is cast to the callee's parameter type
 * only when invoke runs, so a capture of the wrong type shows up there as a ClassCastException
 * rather than at construction.
 */
package app.cyraro.descriptor;

import androidx.compose.ui.Modifier;

import app.meltevex.chat.ConversationNavigation;
import app.meltevex.chat.NavigateAction;
import app.conversation.ui.ConversationScreens;
import app.conversation.ui.HistoryViewModel;
import app.editor.DispatchingLambda;
import app.gallery.GallerySuggestion;
import app.navigation2.NavigationTarget;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaletteSectionLambda implements Function2 {
    public final int $r8$classId;
    public final Object f$0;
    public final nb.a_2 f$1;
    public final Za.c_2 f$2;
    public final Object f$3;
    public final int f$4;

    /**
     * The last two parameters are in a different order from the fields: i is the flag value kept
     * in f$4, and i2 is the branch selector.
     */
    public PaletteSectionLambda(Object obj, nb.a_2 obj2, Za.c_2 obj3, Object obj4, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
        this.f$3 = obj4;
        this.f$4 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                y3.k_2 composer = (y3.k_2) obj;
                ((Integer) obj2).intValue();
                // Sets the lowest bit of the saved flags before passing them through y3.t_2.a; a
                // saved 6, for example, goes in as 7.
                int updatedFlags = y3.t_2.a(this.f$4 | 1);
                CyraroNewImageDescriptorScreenKt.suggestionsSection((List) this.f$0, (GallerySuggestion) this.f$1, (DispatchingLambda) this.f$2, (Modifier) this.f$3, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                y3.k_2 composer2 = (y3.k_2) obj;
                ((Integer) obj2).intValue();
                int updatedFlags2 = y3.t_2.a(this.f$4 | 1);
                ConversationScreens.historyScreen((HistoryViewModel) this.f$0, (NavigationTarget) this.f$1, (NavigateAction) this.f$2, (ConversationNavigation) this.f$3, composer2, updatedFlags2);
                return Unit.INSTANCE;
        }
    }
}
