/*
 * A one-argument callback that routes UI events into view models, state objects and navigation
 * according to its integer selector. Some cases update state directly, some launch coroutines in a
 * view model's scope, and some drive navigation. Two of them relate to ModelLambda: case 4
 * forwards its Integer to a ModelLambda, and case 7 takes the low half of a packed 64-bit value,
 * while ModelLambda case 9 takes the high half. The argument type depends on the selector, and a
 * mismatch throws ClassCastException.
 */
package app.ui.actions;

import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EventLambda implements Function1 {
    public final int selector;
    public final Object target;

    public EventLambda(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (selector) {
            case 0: {
                ListEvent it = (ListEvent) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                ((ArchiveListViewModel) target).setUiState(it);
                return Unit.INSTANCE;
            }
            case 1: {
                graphics.ImageData newImage = (graphics.ImageData) arg;
                Intrinsics.checkNotNullParameter(newImage, "newImage");
                ((app.melririx.newaudio.ComposeCallbacks) target).invoke(newImage);
                return Unit.INSTANCE;
            }
            case 2: {
                filter.ScreenState it = (filter.ScreenState) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                ((app.palette.filter.ScreenStateSetter) target).setScreenState(it);
                return Unit.INSTANCE;
            }
            case 3: {
                ((grid.ImageArchiveListViewModel) target).isEstimateWarningPending = false;
                return Unit.INSTANCE;
            }
            case 4: {
                Integer value = (Integer) arg;
                ((ModelLambda) target).invoke(value);
                return Unit.INSTANCE;
            }
            case 5: {
                app.files.SaveResult.Failure it = (app.files.SaveResult.Failure) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                app.ui2.PaletteRemoveObjectStartViewModel vm = (app.ui2.PaletteRemoveObjectStartViewModel) target;
                // Failure handling runs in a coroutine launched in the view model's scope; invoke
                // returns before that work finishes.
                coroutines.CoroutineBuilders.launch(ViewModelKt.getViewModelScope(vm), null, null, new removeobject.PaletteRemoveFailureHandler(vm, it, null), 3);
                return Unit.INSTANCE;
            }
            case 6: {
                pointer.PointerChange pointerInputChange = (pointer.PointerChange) arg;
                Intrinsics.checkNotNullParameter(pointerInputChange, "pointerInputChange");
                // On pointer release the canvas is marked Up and no longer busy, and the change is
                // consumed so later handlers see it as already handled.
                ui.ScreenStatus status = ui.ScreenStatus.Up;
                app.drawing.CanvasState state = (app.drawing.CanvasState) target;
                state.setStatus(status);
                state.setBusy(false);
                helpers.StateUtils.consumeChange(pointerInputChange);
                return Unit.INSTANCE;
            }
            case 7: {
                measure.PackedValue packedValue = (measure.PackedValue) arg;
                Intrinsics.checkNotNullParameter(packedValue, "it");
                long packed = packedValue.value();
                // Masking with 0xFFFFFFFF keeps the low 32 bits; for a packed value of
                // 0x0000000500000003 the counter receives 3.
                int low = (int) (packed & 4294967295L);
                ((app.state3.ArchiveCounter) target).setIntValue(low);
                return Unit.INSTANCE;
            }
            case 8: {
                boolean shouldNavigate = (Boolean) arg;
                // Only a true argument records the permission-denied flag. The "v2v.store" bundle
                // is created and cached on first use so later readers find it. Navigation up
                // happens whether or not the flag was set.
                if (shouldNavigate) {
                    Bundle store = (Bundle) app.ui3.BundleCache.bundles.get("v2v.store");
                    Bundle w2vStore;
                    if (store == null) {
                        w2vStore = new Bundle();
                        app.ui3.BundleCache.bundles.put("v2v.store", w2vStore);
                    } else {
                        w2vStore = store;
                    }
                    w2vStore.putBoolean("v2v.permission_denied", true);
                }
                ((navigation.ScreenHost) target).navigateUp();
                return Unit.INSTANCE;
            }
            case 9: {
                String filePath = (String) arg;
                Intrinsics.checkNotNullParameter(filePath, "filePath");
                navigation.PreferenceStore preferenceStore = (navigation.PreferenceStore) target;
                preferenceStore.popBack();
                // Pops the current screen, then opens the new-audio screen. Uri.encode escapes
                // characters such as "/" so that the whole path fits in the single filePath query
                // parameter.
                navigation.PreferenceStore.navigate(preferenceStore, "melririxNewAudio_screen?filePath=" + android.net.Uri.encode(filePath), null, 6);
                return Unit.INSTANCE;
            }
            default: {
                ((Boolean) arg).booleanValue();
                app.ui.screen.VoicePlayer voicePlayer = (app.ui.screen.VoicePlayer) target;
                // Toggles playback: a stopped player starts and a playing one pauses, while the
                // Boolean argument plays no part in the choice.
                if (!voicePlayer.isPlaying())
                    voicePlayer.play();
                else
                    voicePlayer.pause();
                return Unit.INSTANCE;
            }
        }
    }
}
