package app.brush.ui;

import androidx.lifecycle.ViewModelKt;
import archive.detail.ActionInvoker;
import archive.detail.GeneralActionInvoker;
import androidx.datastore.DataStoreFile;
import app.compose.MultiActionRunnable;
import app.compose.modifier.ModifierTarget;
import app.designsystem.textfield.TextFieldModel;
import app.di.BaseApplication;
import app.di2.ComponentHolder;
import app.dialog.DialogHelper;
import app.dialog.DialogState;
import app.drawing.BrushMode;
import app.editor.EventEmitter;
import app.editor.NamedAction;
import app.editor.StateAction;
import app.gallery.CommonActions;
import app.grid.GridActionTarget;
import app.melririx.archive.ArchiveTarget;
import app.melririx.detail.DetailTarget;
import app.home.DeferredAction;
import app.login.otp.LoginOtpViewModel;
import app.palette.background.CancelRefinementCoroutine;
import app.palette.background.PaletteChangeBackgroundStartViewModel;
import palette.enhancement.start.PaletteEnhancementViewModel;
import app.palette.filter.PaletteScreenNavigator;
import app.ratelimit.ui.Voice2VoiceConversationViewModel;
import app.ui.actions.ActionDispatcher;
import app.ui.actions.DismissHandler;
import app.editor.DispatchingLambda;
import app.ui2.PaletteRemoveObjectStartViewModel;
import app.ui3.SafeClickKt;
import app.wrappers.TaskRunner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;

/**
 * A single Function0 keyed by kind. Most branches run one action and return Unit, and a few return
 * a value.
 */
public final class DispatchAction implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                BrushMode brushMode = BrushMode.Draw;
                ((Function1) obj).invoke(brushMode);
                return Unit.INSTANCE;
            case 1:
                SafeClickKt.debounceClick(new DispatchingLambda(3, (ActionInvoker) obj));
                return Unit.INSTANCE;
            case 2:
                // Wraps another DispatchAction inside a debounced deferred action.
                SafeClickKt.debounceClick(new DeferredAction(1, (DispatchAction) obj));
                return Unit.INSTANCE;
            case 3:
                ((PaletteEnhancementViewModel) obj).retry();
                return Unit.INSTANCE;
            case 4:
                SafeClickKt.debounceClick(new TaskRunner(3, (ModifierTarget) obj));
                return Unit.INSTANCE;
            case 5:
                SafeClickKt.debounceClick(new GeneralActionInvoker(5, (GridActionTarget) obj));
                return Unit.INSTANCE;
            case 6:
                // Builds the descriptor for serializing Unit as an object kind with no element
                // descriptors.
                return SerialDescriptorsKt.buildSerialDescriptor("kotlin.Unit", StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], new ActionDispatcher(3, (kotlinx.serialization.internal.ObjectSerializer) obj));
            case 7:
                ((CommonActions) obj).invoke();
                return Unit.INSTANCE;
            case 8:
                ((PaletteRemoveObjectStartViewModel) obj).downloadTutorialGif();
                return Unit.INSTANCE;
            case 9:
                SafeClickKt.debounceClick((EventEmitter) obj);
                return Unit.INSTANCE;
            case 10:
                SafeClickKt.debounceClick(new StateAction(5, (DismissHandler) obj));
                return Unit.INSTANCE;
            case 11:
                return ((LoginOtpViewModel) obj).getOtp();
            case 12:
                return DataStoreFile.dataStoreFile((BaseApplication) obj, "palette_change_background_action.pb");
            case 13:
                return ((TextFieldModel) obj).getFieldValue();
            case 14:
                ((Voice2VoiceConversationViewModel) obj).stopConversation();
                return Unit.INSTANCE;
            case 15:
                return ((ComponentHolder) obj).get();
            case 16:
                ((PaletteScreenNavigator) obj).exitFeature();
                return Unit.INSTANCE;
            case 17:
                PaletteChangeBackgroundStartViewModel paletteChangeBackgroundStartViewModel = (PaletteChangeBackgroundStartViewModel) obj;
                kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(paletteChangeBackgroundStartViewModel);
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                // The cancel-refinement coroutine runs in the view model scope on the dispatcher
                // passed here, not the default.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CancelRefinementCoroutine(paletteChangeBackgroundStartViewModel, null));
                return Unit.INSTANCE;
            case 18:
                SafeClickKt.debounceClick(new NamedAction(18, (ArchiveTarget) obj));
                return Unit.INSTANCE;
            case 19:
                DialogHelper.show((DialogState) obj);
                return Unit.INSTANCE;
            default:
                SafeClickKt.debounceClick(new MultiActionRunnable(22, (DetailTarget) obj));
                return Unit.INSTANCE;
        }
    }
}
