/*
 * A no-argument callback whose behaviour is chosen by an integer selector and which acts on one
 * captured target object. invoke casts the target to the type its case expects. It then either
 * performs a side effect and returns Unit, or builds and returns a value such as a state holder, a
 * file or a hash. Several cases do not act directly: they wrap the target in another action object
 * and hand that to SafeClick.debounceClick, so the real work runs only when the wrapper fires. The
 * creator must pair each selector with a target of the matching type, or invoke fails with
 * ClassCastException.
 */
package app.ui.actions;

import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionDispatch implements Function0 {
    /**
     * Picks the branch in invoke: 0 to 19 have their own cases, and any other value, negative ones
     * included, runs the default branch.
     */
    public final int selector;
    /**
     * Captured once and cast afresh in every call, so one instance always drives the same object.
     */
    public final Object target;

    public ActionDispatch(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The selector never changes, so one instance always takes the same branch on every call.
        switch (selector) {
            case 0: {
                transport.TransportAction fileAction = (transport.TransportAction) target;
                // Builds a GET_CONTENT intent limited to audio/mpeg both through its type and
                // through the MIME_TYPES extra, then starts it through the captured launcher.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.GET_CONTENT");
                intent.setType("audio/mpeg");
                intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"audio/mpeg"});
                fileAction.launch(intent);
                return Unit.INSTANCE;
            }
            case 1: {
                ((handlers.AudioCallback) target).invoke(null);
                return Unit.INSTANCE;
            }
            case 2: {
                String text = (String) target;
                // Returns a new state holder whose FrameKey holds the text and a range covering
                // all of it; for "abc" the range runs from 0 to 3.
                return helpers.StateUtils.mutableStateOf(new input.FrameKey(4, text,
                        textranges.TextRanges.of(0, text.length())),
                        app.state3.NeverEqualPolicy.INSTANCE);
            }
            case 3: {
                // Returns whatever fileOf yields for the application and the fixed file name;
                // nothing is read or written in this case itself.
                return datastore.DataStoreFiles.fileOf((base.BaseApplication) target, "palette_enhancement_start.pb");
            }
            case 4: {
                app.ui.MultiCaseAction multiCaseAction = (app.ui.MultiCaseAction) target;
                multiCaseAction.invoke();
                return Unit.INSTANCE;
            }
            case 5: {
                ((enhancement.EnhancementStartAction) target).invoke();
                return Unit.INSTANCE;
            }
            case 6: {
                // The navigation target is wrapped in a SectionAction with selector 0, and the
                // debounced click runs that wrapper rather than acting here.
                app.ui3.SafeClick.debounceClick(new sections.SectionAction((navtargets.NavigationTarget) target, 0));
                return Unit.INSTANCE;
            }
            case 7: {
                DownloadCallbackAction downloadCallbackAction =
                        new DownloadCallbackAction(4, (app.ui.download.DispatchingCallback) target);
                app.ui3.SafeClick.debounceClick(downloadCallbackAction);
                return Unit.INSTANCE;
            }
            case 8: {
                serialization.ItemList progressState = (serialization.ItemList) target;
                // Returns a hash computed from the list together with its own group field.
                return coroutines.Hashing.hashOf(progressState, progressState.group);
            }
            case 9: {
                ((bottomsheet.ScreenNavigator) target).navigateBack();
                return Unit.INSTANCE;
            }
            case 10: {
                ((app.state3.MutableState) target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 11: {
                stylization.PaletteStylizationViewModel vm = (stylization.PaletteStylizationViewModel) target;
                // The retry coroutine runs in the view model's scope, so it is tied to that view
                // model's lifetime rather than to the caller.
                coroutines.CoroutineBuilders.launch(ViewModelKt.getViewModelScope(vm), null, null, new app.ui.screen2.RetryCoroutine(vm, null), 3);
                return Unit.INSTANCE;
            }
            case 12: {
                app.ui3.SafeClick.debounceClick(new app.actions.MultiActionLambda(11, (flags.FlagBottomSheet) target));
                return Unit.INSTANCE;
            }
            case 13: {
                ((app.palette.changebackground.ViewModelLoadAction) target).invoke();
                return Unit.INSTANCE;
            }
            case 14: {
                app.palette.changebackground.PaletteChangeBackgroundState state =
                        (app.palette.changebackground.PaletteChangeBackgroundState) target;
                // Returns a Boolean that is true when a sample image is selected or a load is in
                // progress; with no selection but loading under way, the result is still true.
                return ((app.palette.changebackground.ImageSampleView)
                        state.selectedImage.getValue()) != null
                        || state.isLoading();
            }
            case 15: {
                clicks.ValueAction valueAction = new clicks.ValueAction(17,
                        (app.palette.filter.ActionHandlerLambda) target);
                app.ui3.SafeClick.debounceClick(valueAction);
                return Unit.INSTANCE;
            }
            case 16: {
                app.ui3.SafeClick.debounceClick(new VisibilityLambda(17, (archive.detail.VisibilityAction) target));
                return Unit.INSTANCE;
            }
            case 17: {
                ((app.palette.background.PaletteChangeBackgroundStartViewModel) target).downloadTutorialGif();
                return Unit.INSTANCE;
            }
            case 18: {
                ((background.BooleanCallback) target).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 19: {
                home.HomeAction homeAction =
                        new home.HomeAction(10, (app.brush.ui.ActionSwitch) target);
                app.ui3.SafeClick.debounceClick(homeAction);
                return Unit.INSTANCE;
            }
            default: {
                // In the default branch the target itself is the action, and it is debounced
                // without being wrapped.
                app.ui3.SafeClick.debounceClick((app.home.ShareAndUpdateAction) target);
                return Unit.INSTANCE;
            }
        }
    }
}
