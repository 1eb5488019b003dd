/*
 * Performs one of twelve no-argument actions picked by typeB on the captured callback1 and arg2
 * pair. Most branches forward arg2, or a field of it, to a handler in callback1. Others reset
 * state before running a follow-up, launch a permission request, or run the descriptor view
 * model's submit-or-paste flow. Type 9 returns a new ScreenNavigator built from the pair instead
 * of Unit.INSTANCE, so the return value carries meaning only for that type.
 */
package app.ui.download;

import Fb.w0_2;

import app.actions.ActionEvent;
import app.actions.ActionResult;
import app.tracking.ArchiveFile;
import app.chat.MessageRating;
import app.compose.modifier.ModifierHolder;
import app.cyraro.descriptor.DescriptorViewModel;
import app.palette.background.SheetHandler;
import app.palette.background.SheetType;
import app.palette.ui.PaletteEditorViewModel;
import app.permission.request.PermissionLauncher;
import app.ui.screen.VoicePlayer;
import app.player.controls.PlayToggleHandler;
import app.ui.actions.DismissAction22;
import app.ui.dialog2.DialogEvent;
import bottomsheet.NavigationHost;
import bottomsheet.ScreenNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.state3.f1_2;
import app.state3.p0_2;

public final class SwitchingCallbackB implements Function0 {
    public final int typeB;
    public final Object callback1;
    public final Object arg2;

    public SwitchingCallbackB(
            final Object callback1,
            final int typeB,
            final Object arg2) {
        this.typeB = typeB;
        this.callback1 = callback1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke() {
        // Read once into locals; type 2 uses them the other way round, writing the String in
        // callback1 into the p0_2 held in arg2.
        Object second = this.arg2;
        Object first = this.callback1;
        switch (this.typeB) {
            case 0 -> {
                ((Function1) first).invoke((ActionEvent) second);
                return Unit.INSTANCE;
            }
            case 1 -> {
                ((Function1) first).invoke((ActionResult.ActionResultB) second);
                return Unit.INSTANCE;
            }
            case 2 -> {
                ((p0_2) second).setValue((String) first);
                return Unit.INSTANCE;
            }
            case 3 -> {
                // Passes the inverse of the current playing state, so a player that is playing is
                // asked to stop.
                Boolean playing = !((VoicePlayer) second).isPlaying();
                ((PlayToggleHandler) first).invoke(playing);
                return Unit.INSTANCE;
            }
            case 4 -> {
                ModifierHolder modifierHolder = (ModifierHolder) first;
                w0_2 job = modifierHolder.job;
                // A null job is skipped; either way the field is cleared before the dismiss action
                // runs, so the holder no longer references the old job.
                if (job != null) {
                    job.i(null);
                }
                modifierHolder.job = null;
                ((DismissAction22) second).invoke();
                return Unit.INSTANCE;
            }
            case 5 -> {
                // Only the file's path string is passed on, not the ArchiveFile itself.
                String path = ((ArchiveFile) second).path;
                ((Function1) first).invoke(path);
                return Unit.INSTANCE;
            }
            case 6 -> {
                ((PaletteEditorViewModel) first).fileSaveState.reset();

                ((Function0) second).invoke();
                return Unit.INSTANCE;
            }
            case 7 -> {
                ((PermissionLauncher) first).launch((String[]) second);
                return Unit.INSTANCE;
            }
            case 8 -> {
                DescriptorViewModel viewModel = (DescriptorViewModel) first;
                ScreenNavigator navController = (ScreenNavigator) second;
                // Submits only when the text is not blank and the flag is set; otherwise the text
                // is replaced from the clipboard and the flag is set, so the next press
                // submits.
                boolean blank = xb.o_2.K0((CharSequence) viewModel.textState.getValue());
                f1_2 flag = viewModel.flag;
                if (!blank && (Boolean) flag.getValue()) {
                    viewModel.sendEvent(DialogEvent.Submit.INSTANCE);
                    // The Submit event is sent before the navigator closes.
                    navController.close();
                    Unit done = Unit.INSTANCE;
                } else {
                    viewModel.setText(viewModel.environment.clipboard.read());
                    flag.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            case 9 -> {
                Fb.G_2 scope = (Fb.G_2) second;
                NavigationHost navigationHost = (NavigationHost) first;
                // Returns the navigator itself rather than Unit.INSTANCE.
                return new ScreenNavigator(navigationHost, scope);
            }
            case 10 -> {
                // Mirrors the Like path in SwitchingCallbackA: a Dislike is reported first, then
                // arg2 runs.
                MessageRating rating = MessageRating.Dislike;

                ((Function1) first).invoke(rating);

                ((Function0) second).invoke();
                return Unit.INSTANCE;
            }
            // Any typeB below 0 or above 10 lands here and passes arg2 as a SheetType to the
            // SheetHandler.
            default -> {
                ((SheetHandler) first).invoke((SheetType) second);
                return Unit.INSTANCE;
            }
        }
    }
}
