/*
 * Runs one of two bottom-sheet actions, and each constructor fixes the mode and the meaning of the
 * three generic slots. Mode 0 logs a convert event, hides the sheet and reports whether recording
 * has stopped. Mode 1 launches a sync coroutine on the sheet state, resets the home view model and
 * shows the sheet.
 */
package app.ui.screen;

import app.analytics.EventHandler;
import app.home.HomeScreenSyncCoroutine;
import app.home.HomeViewModel;
import app.home.event.HomeEvent;
import app.request.params.ParamSpec;

import bottomsheet.ScreenNavigator;

public final class DualModeAction implements nb.a_2 {
    public final int mode;
    public final ScreenNavigator navigator;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Sets mode 1: first is the coroutine scope, second the home view model, and third the sheet
     * state consumed by HomeScreenSyncCoroutine.
     */
    public DualModeAction(Kb.c_2 scope, HomeViewModel homeViewModel, ScreenNavigator navigator, w3.S1_2 sheetState) {
        this.mode = 1;
        this.first = scope;
        this.second = homeViewModel;
        this.navigator = navigator;
        this.third = sheetState;
    }

    /**
     * Sets mode 0: first is the event handler, second the convert callback, and third the recorder
     * state.
     */
    public DualModeAction(EventHandler eventHandler, ScreenNavigator navigator, nb.l_2 onConvert, y3.w0_2 recorderState) {
        this.mode = 0;
        this.first = eventHandler;
        this.navigator = navigator;
        this.second = onConvert;
        this.third = recorderState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ParamSpec convertEvent = new ParamSpec("convert_to_text");
                ((EventHandler) this.first).log(convertEvent);
                this.navigator.hide();
                ((nb.l_2) this.second).invoke(Boolean.valueOf(((RecorderState) ((y3.w0_2) this.third).getValue()) instanceof RecorderState.StoppedState));
                return Za.z_2.a;

            default:
                HomeScreenSyncCoroutine syncCoroutine = new HomeScreenSyncCoroutine((w3.S1_2) this.third, null);
                // The sync coroutine is launched first, then the Reset event is sent and the sheet
                // is shown; the launch returns without waiting, so the reset and show are not held
                // back by the coroutine.
                Fb.e_2.c((Kb.c_2) this.first, null, null, syncCoroutine, 3);
                HomeEvent.Reset reset = HomeEvent.Reset.instance;
                ((HomeViewModel) this.second).onEvent(reset);
                this.navigator.show();
                return Za.z_2.a;
        }
    }
}
