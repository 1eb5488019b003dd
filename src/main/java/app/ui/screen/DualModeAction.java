package app.ui.screen;

import app.analytics.EventHandler;
import app.home.HomeScreenSyncCoroutine;
import app.sections.HomeViewModel;
import app.home.HomeEvent;
import app.request.params.ParamSpec;

import bottomsheet.ViraBottomSheetState;

/**
 * A two-branch action whose fields change meaning with mode. Mode 0 logs and converts; mode 1
 * resets the home screen.
 */
public final class DualModeAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final ViraBottomSheetState navigator;
    public final Object first;
    public final Object second;
    public final Object third;

    public DualModeAction(kotlinx.coroutines.CoroutineScope scope, HomeViewModel homeViewModel, ViraBottomSheetState navigator, androidx.compose.material.ScaffoldState sheetState) {
        this.mode = 1;
        this.first = scope;
        this.second = homeViewModel;
        this.navigator = navigator;
        this.third = sheetState;
    }

    public DualModeAction(EventHandler eventHandler, ViraBottomSheetState navigator, kotlin.jvm.functions.Function1 onConvert, androidx.compose.runtime.MutableState recorderState) {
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
                ((kotlin.jvm.functions.Function1) this.second).invoke(Boolean.valueOf(((RecorderState) ((androidx.compose.runtime.MutableState) this.third).getValue()) instanceof RecorderState.StoppedState));
                return kotlin.Unit.INSTANCE;

            default:
                // The sheet-state sync is launched and not awaited, so the reset event and show()
                // run before it finishes.
                HomeScreenSyncCoroutine syncCoroutine = new HomeScreenSyncCoroutine((androidx.compose.material.ScaffoldState) this.third, null);
                kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) this.first, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, syncCoroutine);
                HomeEvent.Reset reset = HomeEvent.Reset.instance;
                ((HomeViewModel) this.second).onEvent(reset);
                this.navigator.show();
                return kotlin.Unit.INSTANCE;
        }
    }
}
