/*
 * A one-argument callback whose integer selector decides how the argument is applied to the
 * captured target. Its cases write state, launch failure handling or jobs in view-model scopes,
 * return a selected id to the previous navigation entry, request a media scan of a saved image,
 * and store the high 32 bits of a packed value. The argument type depends on the selector;
 * EventLambda case 4 feeds Integers into an instance of this class.
 */
package app.ui.actions;

import android.media.MediaScannerConnection;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import imagedetails.ImageDetailsViewModel.SaveItemToDownloadsAction;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ModelLambda implements Function1 {
    public final int selector;
    public final Object target;

    public ModelLambda(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (selector) {
            case 0: {
                Boolean value = (Boolean) arg;
                ((app.state3.MutableState) target).setValue(value);
                return Unit.INSTANCE;
            }
            case 1: {
                archive.ArchiveAction event = (archive.ArchiveAction) arg;
                Intrinsics.checkNotNullParameter(event, "it");
                ((archive.detail.ArchiveDetailViewModel) target).actionState.setValue(event);
                return Unit.INSTANCE;
            }
            case 2: {
                app.files.SaveResult.Failure it = (app.files.SaveResult.Failure) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                app.ui.compose2.ResultViewModel vm = (app.ui.compose2.ResultViewModel) target;
                // Failure handling runs in a coroutine launched in the view model's scope.
                coroutines.CoroutineBuilders.launch(ViewModelKt.getViewModelScope(vm), null, null, new resultscreen.ResultContinuation(vm, it, null), 3);
                return Unit.INSTANCE;
            }
            case 3: {
                Integer itemId = (Integer) arg;
                navigation.ScreenHost controller = (navigation.ScreenHost) target;
                // Hand the chosen id back to the previous screen before leaving
                navigation.ScreenEntry entry = controller.previousEntry();
                // When there is no previous entry or it has no saved-state handle, the id is
                // dropped silently, yet popBack still runs. The receiving screen must read the key
                // "selectedItemId".
                if (entry != null) {
                    SavedStateHandle handle = entry.savedStateHandle();
                    if (handle != null) {
                        handle.set("selectedItemId", itemId);
                    }
                }
                controller.popBack();
                return Unit.INSTANCE;
            }
            case 4: {
                app.files.SaveResult.Failure it = (app.files.SaveResult.Failure) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                imagedetails.ImageDetailsViewModel vm = (imagedetails.ImageDetailsViewModel) target;
                // Saving to downloads after a failure runs in a coroutine launched in the view
                // model's scope.
                coroutines.CoroutineBuilders.launch(ViewModelKt.getViewModelScope(vm), null, null, new SaveItemToDownloadsAction(vm, it, null), 3);
                return Unit.INSTANCE;
            }
            case 5: {
                ((onboarding.OnboardingAction) target).invoke();
                return Unit.INSTANCE;
            }
            case 6: {
                ((app.editor.NamedAction) target).invoke();
                return Unit.INSTANCE;
            }
            case 7: {
                app.files.SaveResult.Success success = (app.files.SaveResult.Success) arg;
                Intrinsics.checkNotNullParameter(success, "success");
                base.BaseApplication context = ((app.files.DownloadSaver) target).context;
                // Scan failures are captured and ignored
                try {
                    // Scans only the saved image path, with no MIME types and no completion
                    // listener, so no scan result is reported back. The case returns Unit whether
                    // or not the scan throws.
                    MediaScannerConnection.scanFile(context, new String[]{success.imagePath},
                            (String[]) null, (MediaScannerConnection.OnScanCompletedListener) null);
                    Unit ok = Unit.INSTANCE;
                } catch (Throwable throwable) {
                    ResultKt.createFailure(throwable);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                app.palette.changebackground.ImageCategory category = (app.palette.changebackground.ImageCategory) arg;
                Intrinsics.checkNotNullParameter(category, "it");
                app.palette.changebackground.PaletteChangeBackgroundActionViewModel vm =
                        (app.palette.changebackground.PaletteChangeBackgroundActionViewModel) target;
                // Category selection runs on IoScheduler in the view model's scope.
                coroutines.CoroutineBuilders.launch(ViewModelKt.getViewModelScope(vm), scheduling.IoScheduler.INSTANCE, null, new changebackground.SelectCategoryJob(vm, category, null), 2);
                return Unit.INSTANCE;
            }
            case 9: {
                measure.PackedValue packedValue = (measure.PackedValue) arg;
                Intrinsics.checkNotNullParameter(packedValue, "it");
                long packed = packedValue.value();
                // The shift keeps the high 32 bits; for 0x0000000500000003 the counter receives 5,
                // the counterpart of the low half taken in EventLambda case 7.
                int high = (int) (packed >> 32);
                ((app.state3.ArchiveCounter) target).setIntValue(high);
                return Unit.INSTANCE;
            }
            case 10: {
                ((app.palette.requests.PaletteChangeBackgroundRequestHandler) target).isRunning = false;
                return Unit.INSTANCE;
            }
            default: {
                processing.ProcessItem processItem = (processing.ProcessItem) arg;
                Intrinsics.checkNotNullParameter(processItem, "processItem");
                ((app.melririx.archive.MelririxArchiveListViewModel) target).selectItem(processItem);
                return Unit.INSTANCE;
            }
        }
    }
}
