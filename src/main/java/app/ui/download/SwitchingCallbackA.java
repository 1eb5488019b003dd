/*
 * Runs one of sixteen no-argument branches chosen by type, and each branch casts the two captured
 * objects to what it needs. Several branches pass a newly built callback to
 * SafeClick.debounceClick instead of acting directly, wrapping the pair in SwitchingCallbackB or
 * ActionDispatcher2. Others forward arg2 to a callback held in arg1, launch a permission request,
 * start an activity, or update a view model and then close or navigate the screen. Every branch
 * returns Unit.INSTANCE.
 */
package app.ui.download;

import android.content.Context;
import android.content.Intent;

import app.actions.ActionEvent;
import app.actions.ActionResult;
import app.tracking.ArchiveFile;
import app.talravio.filecreation.CreationStep;
import app.chat.MessageRating;
import app.dialog.CloseAction;
import app.grid.ArchiveFileHandler;
import app.home.HomeWebBannerView;
import app.home.ScreenLoadEffect;
import app.cyraro.descriptor.DescriptorViewModel;
import app.input.Disposable;
import app.palette.ui.WavHeader;
import app.palette.changebackground.PaletteChangeBackgroundActionViewModel;
import app.palette.changebackground.PromptState;
import app.permission.request.PermissionLauncher;
import app.picker.GalleryPicker;
import app.player.PlayToggleCallback;
import app.ui.screen.VoicePlayer;
import app.screen.ScreenState;
import app.tracking.ArchiveTrackingView;
import app.ui.actions.ActionDispatcher2;
import app.ui.actions.ActionDispatcher3;
import app.ui.actions.PlayToggleAction;
import app.ui.dialog2.DialogEvent;
import app.ui3.SafeClick;
import bottomsheet.ScreenNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchingCallbackA implements Function0 {
    /**
     * Selects the branch; negative values and values above 14 fall to the default play toggle.
     */
    public final int type;

    public final Object arg1;
    public final Object arg2;

    /**
     * The constructor order is (arg1, type, arg2), with the selector in the middle.
     */
    public SwitchingCallbackA(
            final Object arg1,
            final int type,
            final Object arg2) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0 -> {
                Function1 callback = (Function1) this.arg1;
                ActionEvent event = (ActionEvent) this.arg2;
                // Wraps the same callback and event in SwitchingCallbackB type 0, which calls
                // callback(event), so the click passes through the debounce first.
                SafeClick.debounceClick(new SwitchingCallbackB(callback, 0, event));
                return Unit.INSTANCE;
            }
            case 1 -> {
                ((Function1) this.arg1).invoke((ActionResult.ActionResultB) this.arg2);
                return Unit.INSTANCE;
            }
            case 2 -> {
                ((PermissionLauncher) this.arg1).launch((String[]) this.arg2);
                return Unit.INSTANCE;
            }
            case 3 -> {
                ScreenState screenState = (ScreenState) this.arg2;
                ScreenLoadEffect block = new ScreenLoadEffect(screenState, null);
                // Builds a ScreenLoadEffect over the ScreenState and passes it to Fb.e_2.c
                // together with arg1 and two nulls.
                Fb.e_2.c((Kb.c_2) this.arg1, null, null, block, 3);
                return Unit.INSTANCE;
            }
            case 4 -> {
                // The target comes from the banner's actionUrl, and arg1 must be a Context that
                // can start the resulting Intent.
                Intent intent = WavHeader.buildIntent(((HomeWebBannerView) this.arg2).actionUrl);
                ((Context) this.arg1).startActivity(intent);
                return Unit.INSTANCE;
            }
            case 5 -> {
                ((Function1) this.arg1).invoke((ArchiveTrackingView) this.arg2);
                return Unit.INSTANCE;
            }
            case 6 -> {
                Function1 callback = (Function1) this.arg1;
                ArchiveFile file = (ArchiveFile) this.arg2;
                // ActionDispatcher2 with selector 4 receives the callback and the file, so the
                // action runs after the debounce.
                SafeClick.debounceClick(new ActionDispatcher2(callback, 4, file));
                return Unit.INSTANCE;
            }
            case 7 -> {
                ((ArchiveFileHandler) this.arg1).invoke((ArchiveFile) this.arg2);
                return Unit.INSTANCE;
            }
            case 8 -> {
                // Requests the opposite of the player's current state: a playing player is asked
                // to stop, and a stopped one to play.
                Boolean playing = !((VoicePlayer) this.arg2).isPlaying();
                ((PlayToggleCallback) this.arg1).invoke(playing);
                return Unit.INSTANCE;
            }
            case 9 -> {
                ((Function1) this.arg1).invoke((CreationStep) this.arg2);
                return Unit.INSTANCE;
            }
            case 10 -> {
                GalleryPicker.Result userAction = GalleryPicker.Result.INSTANCE;
                DescriptorViewModel descriptorViewModel = (DescriptorViewModel) this.arg1;
                // Checks the singleton GalleryPicker.Result before it is stored.
                Intrinsics.checkNotNullParameter(userAction, "action");
                // Order matters: the action value is set before the Dismiss event is sent, and the
                // sheet closes last.
                descriptorViewModel.action.setValue(userAction);
                descriptorViewModel.sendEvent(DialogEvent.Dismiss.INSTANCE);
                ((ScreenNavigator) this.arg2).close();
                return Unit.INSTANCE;
            }
            case 11 -> {
                // Reports a Like through arg1, then runs arg2, so the rating is delivered before
                // the follow-up action.
                MessageRating rating = MessageRating.Like;

                ((Function1) this.arg1).invoke(rating);

                ((Function0) this.arg2).invoke();
                return Unit.INSTANCE;
            }
            case 12 -> {
                Disposable disposable = (Disposable) this.arg1;
                // arg1 may be null; disposal is then skipped, but the close event is still sent.
                if (disposable != null) {
                    disposable.dispose();
                }
                PaletteChangeBackgroundActionViewModel viewModel = (PaletteChangeBackgroundActionViewModel) this.arg2;
                Unit unit = Unit.INSTANCE;
                // The same Unit instance is both sent on closeEvents and returned.
                viewModel.closeEvents.send(unit);
                return unit;
            }
            case 13 -> {
                ActionDispatcher3 actionDispatcher3 = (ActionDispatcher3) this.arg2;
                PromptState promptState = (PromptState) this.arg1;
                // The pair is reversed here: arg1 is the PromptState and arg2 is the dispatcher,
                // and both go to ActionDispatcher2 with selector 8.
                SafeClick.debounceClick(new ActionDispatcher2(promptState, 8, actionDispatcher3));
                return Unit.INSTANCE;
            }
            case 14 -> {
                ((CloseAction) this.arg1).invoke();
                ((ScreenNavigator) this.arg2).navigateBack();
                return Unit.INSTANCE;
            }
            // Same toggle as type 8, but delivered to a PlayToggleAction.
            default -> {
                Boolean playing = !((VoicePlayer) this.arg2).isPlaying();
                ((PlayToggleAction) this.arg1).invoke(playing);
                return Unit.INSTANCE;
            }
        }
    }
}
