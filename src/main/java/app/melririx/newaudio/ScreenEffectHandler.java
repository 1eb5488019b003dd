/*
 * Groups eleven one-argument callbacks chosen by kind, each casting owner to the type its branch
 * needs and returning Unit except kind 7, which returns an E2.g. Branches toggle a voice sample
 * selection, react to a completion throwable, seek the player, set a semantics label, forward
 * pointer positions, set brush size, or walk a list of children in a layout.
 */
package app.melririx.newaudio;

import android.content.Context;
import app.common.CompletionAction;
import app.drawing.CanvasState;
import app.files2.VoiceSample;
import app.gesture.GestureController;
import app.task.TaskRunner;
import app.ui.screen.VoicePlayer;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenEffectHandler implements Function1 {

    public final int kind;
    public final Object owner;

    public ScreenEffectHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                VoiceSample item = (VoiceSample) value;
                Intrinsics.checkNotNullParameter(item, "it");
                AudioUploadViewModel vm = (AudioUploadViewModel) owner;
                // selecting the current item again clears the selection
                VoiceSample next = (vm.selectedSample.a.getValue() == item) ? null : item;
                vm.selectedSampleState.setValue(next);
                return Unit.INSTANCE;
            }
            case 1: {
                // The throwable is ignored: normal completion and failure both clear activeJob.
                Throwable error = (Throwable) value;
                ((TaskRunner) owner).activeJob = null;
                return Unit.INSTANCE;
            }
            case 2: {
                float floatValue = (Float) value;
                ((VoicePlayer) owner).seekTo(floatValue);
                return Unit.INSTANCE;
            }
            case 3: {
                q4.z_2 semantics = (q4.z_2) value;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                q4.w.d(semantics, ((Context) owner).getString(2131689561));
                return Unit.INSTANCE;
            }
            case 4: {
                // As in kind 1, the throwable is not examined; owner.a() runs on every call.
                Throwable error = (Throwable) value;
                ((Fb.Z_2) owner).a();
                return Unit.INSTANCE;
            }
            case 5: {
                // CompletionAction runs for every throwable value, including a null one.
                Throwable error = (Throwable) value;
                ((CompletionAction) owner).invoke();
                return Unit.INSTANCE;
            }
            case 6: {
                d4.x_2 change = (d4.x_2) value;
                Intrinsics.checkNotNullParameter(change, "pointerInputChange");
                // Only the change's c field is read; true is always passed as the second
                // handlePointer argument.
                long position = change.c;
                ((GestureController) owner).handlePointer(position, true);
                return Unit.INSTANCE;
            }
            case 7: {
                Intrinsics.checkNotNullParameter((app.state3.N_2) value, "$this$DisposableEffect");
                // The returned E2.g, built from 1 and the owner, is the DisposableEffect result.
                return new E2.g(1, (j1.w) owner);
            }
            case 8: {
                float floatValue = (Float) value;
                ((CanvasState) owner).setBrushSize(floatValue);
                return Unit.INSTANCE;
            }
            case 9: {
                Intrinsics.checkNotNullParameter((T3.e_2) value, "$this$record");
                ((T3.b_2) owner).l1();
                return Unit.INSTANCE;
            }
            default: {
                h4.c0_2.a_2 layout = (h4.c0_2.a_2) value;
                Intrinsics.checkNotNullParameter(layout, "$this$layout");
                Iterator iterator = ((ArrayList) owner).iterator();
                while (iterator.hasNext()) {
                    // Every element of the owner list is passed to layout.d with the same zero
                    // arguments, in list order.
                    layout.d((h4.c0_2) iterator.next(), 0, 0, 0.0F);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
