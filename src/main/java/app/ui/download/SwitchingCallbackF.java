/*
 * Performs one of fourteen no-argument actions selected by type on arg1 and arg2. Simple branches
 * pass arg2, typed as an archive file, a result or a file view, to the handler in arg1. Others
 * chain a further debounced callback (SelectionCallback, SwitchingCallbackG, StateSwitchCallback),
 * refresh a detail view model and set a flag, pass a SaveListTypeLambda to Fb.e_2.c, or reset the
 * descriptor text and navigate back. Type 6 returns an io.ktor.utils.io value instead of
 * Unit.INSTANCE.
 */
package app.ui.download;

import Fb.k0_2;

import W9.h_2$a;

import androidx.lifecycle.S_2;

import app.actions.ActionResult;
import app.tracking.ArchiveFile;
import archive.detail.ArchiveDetailViewModel;
import app.editor.SelectionCallback;
import app.grid.CyraroArchiveListViewModel;
import app.grid.ItemProcessAction;
import app.grid.SaveListTypeLambda;
import app.melririx.detail.DetailStatus;
import melririx.detail.MelririxDetailViewModel;
import app.cyraro.descriptor.DescriptorViewModel;
import app.palette.changebackground.PromptItem;
import app.prompt.list.PromptItemHandler;
import app.ui.common.StateSwitchCallback;
import app.files2.CheckingFileView;
import app.files2.ProcessedFileView;
import app.ui.screen.MultiActionLambda;
import app.ui3.SafeClick;
import bottomsheet.ScreenNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.state3.f1_2;
import app.state3.p0_2;

public final class SwitchingCallbackF implements Function0 {
    public final Object arg1;
    public final int type;
    public final Object arg2;

    public SwitchingCallbackF(
            final Object arg1,
            final int i,
            final Object arg2) {
        this.type = i;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke() {
        Object second = this.arg2;
        Object first = this.arg1;
        switch (this.type) {
            case 0 -> {

                ((Function1) first)
                        .invoke((ActionResult.ActionResultA) second);
                return Unit.INSTANCE;
            }
            // The refresh is requested before the Boolean state is set to true.
            case 1 -> {
                ((ArchiveDetailViewModel) first).refresh();
                ((p0_2) second).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 2 -> {

                ((ItemProcessAction) first)
                        .invoke((ArchiveFile) second);
                return Unit.INSTANCE;
            }
            case 3 -> {

                ((MultiActionLambda) first)
                        .invoke((ArchiveFile) second);
                return Unit.INSTANCE;
            }
            case 4 -> {

                ((Function1) first)
                        .invoke((ArchiveFile) second);
                return Unit.INSTANCE;
            }
            case 5 -> {
                // The new value is the negation of the state when the callback runs: true becomes
                // false and false becomes true.
                final boolean b = !(Boolean) ((p0_2) second).getValue();
                final CyraroArchiveListViewModel viewModel = (CyraroArchiveListViewModel) first;

                // The view model and the negated flag go into SaveListTypeLambda, which is passed
                // to Fb.e_2.c with the S_2.a scope.
                Fb.e_2.c(S_2.a(viewModel), null, null, new SaveListTypeLambda(viewModel, b, null), 3);
                return Unit.INSTANCE;
            }
            case 6 -> {
                k0_2 scope = k0_2.a;
                ka.b_2 source = (ka.b_2) second;
                h_2$a block = new h_2$a(source, null);
                // Returns the a field of the result, cast to io.ktor.utils.io.a_2, rather than
                // Unit.INSTANCE; arg1 is passed as a db.g, and arg2 feeds the h_2$a block.
                return (io.ktor.utils.io.a_2) io.ktor.utils.io.o_2.d(scope, (db.g) first, block, 2).a;
            }
            case 7 -> {
                final DescriptorViewModel viewModel = (DescriptorViewModel) first;
                // Clears the text and lowers the flag before the check below.
                viewModel.setText("");
                final Boolean value2 = Boolean.FALSE;
                final f1_2 flag = viewModel.flag;
                flag.setValue(value2);
                if (!xb.o_2.K0((CharSequence) viewModel.textState.getValue()) && (Boolean) flag.getValue()) {
                    Unit kept = Unit.INSTANCE;
                } else {
                    // In this branch the text comes from the clipboard and the flag stays false.
                    viewModel.setText(viewModel.environment.clipboard.read());
                    flag.setValue(Boolean.FALSE);
                }

                ((ScreenNavigator) second).navigateBack();
                return Unit.INSTANCE;
            }
            case 8 -> {
                p0_2 state = (p0_2) second;
                Function1 callback = (Function1) first;
                // SelectionCallback receives the callback, the state and 1, and runs after the
                // debounce.
                SafeClick.debounceClick(new SelectionCallback(callback, state, 1));
                return Unit.INSTANCE;
            }
            case 9 -> {
                PromptItemHandler handler = (PromptItemHandler) first;
                PromptItem item = (PromptItem) second;
                // SwitchingCallbackG with selector 12 carries the handler and the prompt item.
                SafeClick.debounceClick(new SwitchingCallbackG(handler, 12, item));
                return Unit.INSTANCE;
            }
            case 10 -> {

                ((Function1) first)
                        .invoke((ProcessedFileView) second);
                return Unit.INSTANCE;
            }
            case 11 -> {

                ((Function1) first)
                        .invoke((CheckingFileView) second);
                return Unit.INSTANCE;
            }
            case 12 -> {
                p0_2 firstState = (p0_2) first;
                p0_2 secondState = (p0_2) second;
                // StateSwitchCallback with selector 10 receives both states in the same order.
                SafeClick.debounceClick(new StateSwitchCallback(firstState, 10, secondState));
                return Unit.INSTANCE;
            }
            default -> {
                DetailStatus.Loaded status = DetailStatus.Loaded.INSTANCE;
                MelririxDetailViewModel viewModel = (MelririxDetailViewModel) first;
                Intrinsics.checkNotNullParameter(status, "value");
                // The Loaded status is stored before the navigator closes.
                viewModel.selectionState.setValue(status);
                ((ScreenNavigator) second).close();
                return Unit.INSTANCE;
            }
        }
    }
}
