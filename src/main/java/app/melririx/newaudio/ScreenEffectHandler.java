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

/**
 * Kind-selected handler for screen effects; owner's type depends on kind.
 */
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
                androidx.compose.ui.semantics.SemanticsPropertyReceiver semantics = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) value;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                // Sets the semantics description from a string resource, for accessibility.
                androidx.compose.ui.semantics.SemanticsPropertiesKt.setContentDescription(semantics, ((Context) owner).getString(2131689561));
                return Unit.INSTANCE;
            }
            case 4: {
                Throwable error = (Throwable) value;
                ((kotlinx.coroutines.DisposableHandle) owner).dispose();
                return Unit.INSTANCE;
            }
            case 5: {
                Throwable error = (Throwable) value;
                ((CompletionAction) owner).invoke();
                return Unit.INSTANCE;
            }
            case 6: {
                androidx.compose.ui.input.pointer.PointerInputChange change = (androidx.compose.ui.input.pointer.PointerInputChange) value;
                Intrinsics.checkNotNullParameter(change, "pointerInputChange");
                long position = app.drawing2.DrawCalls.position(change);
                ((GestureController) owner).handlePointer(position, true);
                return Unit.INSTANCE;
            }
            case 7: {
                Intrinsics.checkNotNullParameter((androidx.compose.runtime.DisposableEffectScope) value, "$this$DisposableEffect");
                return new E2.g(1, (j1.w) owner);
            }
            case 8: {
                float floatValue = (Float) value;
                ((CanvasState) owner).setBrushSize(floatValue);
                return Unit.INSTANCE;
            }
            case 9: {
                Intrinsics.checkNotNullParameter((androidx.compose.ui.graphics.drawscope.DrawScope) value, "$this$record");
                ((androidx.compose.ui.graphics.drawscope.ContentDrawScope) owner).drawContent();
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.ui.layout.Placeable.PlacementScope layout = (androidx.compose.ui.layout.Placeable.PlacementScope) value;
                Intrinsics.checkNotNullParameter(layout, "$this$layout");
                Iterator iterator = ((ArrayList) owner).iterator();
                while (iterator.hasNext()) {
                    // Places every measured child at the origin with no z offset, so the children
                    // overlap.
                    layout.place((androidx.compose.ui.layout.Placeable) iterator.next(), 0, 0, 0.0F);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
