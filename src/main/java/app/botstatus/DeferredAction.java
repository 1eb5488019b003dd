/*
 * Runs one of three deferred actions as a no-argument function, chosen by actionId, with its
 * inputs cast from three untyped slots. Id 0 passes a ValueCallback built from the slots to
 * SafeClick.debounceClick. Id 1 unregisters a palette view model, closes a navigator and then runs
 * a follow-up. Any other id deletes listed image files and then runs a follow-up.
 */
package app.botstatus;

import kotlin.ResultKt;
import kotlin.Unit;

import bottomsheet.ScreenNavigator;

import java.io.File;
import java.util.Iterator;

import app.palette.changebackground.PaletteChangeBackgroundActionViewModel;

import functions.Function0;
import functions.Function2;

import app.ui3.SafeClick;

import app.state3.p0_2;

import app.botmessage.BotMessageItem;

import app.palette.chooseresult.ChooseResultEvent;

public final class DeferredAction implements Function0 {
    // Selects which of the actions below invoke() runs.
    public final int actionId;
    /**
     * invoke casts these slots by actionId, so the caller must fill them with the types the chosen
     * branch expects; the default branch never reads third.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DeferredAction(Object first, Object second, Object third, int actionId) {
        this.actionId = actionId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                BotMessageItem.BotChatMessage botChatMessage = (BotMessageItem.BotChatMessage) this.second;
                SafeClick.debounceClick(new ValueCallback((Function2) this.first, botChatMessage, (p0_2) this.third));
                return Unit.INSTANCE;
            case 1:
                PaletteChangeBackgroundActionViewModel paletteChangeBackgroundActionViewModel = (PaletteChangeBackgroundActionViewModel) this.first;
                ScreenNavigator screenNavigator = (ScreenNavigator) this.second;
                Function0 function0 = (Function0) this.third;
                // The follow-up in third runs only after the feature is unregistered and the
                // navigator is closed.
                paletteChangeBackgroundActionViewModel.unregisterAsActiveFeature();
                screenNavigator.close();
                function0.invoke();
                return Unit.INSTANCE;
            default:
                Iterator it = ((ChooseResultEvent.AllFilesNotFound) this.first).imagePathList.iterator();
                while (it.hasNext()) {
                    try {
                        new File((String) it.next()).delete();
                    } catch (Throwable th) {
                        // A throwing delete is wrapped and dropped, so the loop goes on to the
                        // next path.
                        ResultKt.createFailure(th);
                    }
                }
                ((Function0) this.second).invoke();
                return Unit.INSTANCE;
        }
    }
}
