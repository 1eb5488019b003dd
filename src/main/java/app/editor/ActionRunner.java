package app.editor;

import analytics.EventHandler;
import app.talravio.filecreation.FileCreationState;
import app.drawing.CanvasState;
import app.palette.editbrush.CompleteEditionCoroutine;
import app.palette.editbrush.EditBrushViewModel;
import app.ui.screen.RecorderController;
import app.ui.screen.RecorderState;
import app.ui.screen.VoicePlayer;
import app.actions.LoadingState;
import callbacks2.Releasable;
import textevent.TextEvent;

/**
 * One callback class serving four actions, picked by kind; target, value and callback change their
 * type with kind, so the casts must match the kind given at construction.
 */
public final class ActionRunner implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;
    public final Object value;
    public final Object callback;

    public ActionRunner(Object target, Object value, Object callback,int i) {
        this.kind = i;
        this.target = target;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Object value = this.value;
        Object target = this.target;
        Object callback = this.callback;
        switch (this.kind) {
            case 0:
            // String.valueOf turns a null value into the text "null" rather than throwing.
            String string = String.valueOf((String)value);
            EventHandler eventHandler = (EventHandler) target;
            eventHandler.trackText(new TextEvent("txt", string));
            ((kotlin.jvm.functions.Function0) callback).invoke();
            return kotlin.Unit.INSTANCE;
            case 1:
            // The value is cast to one state type here and taken as another in onRecorderAction,
            // so both casts must hold for the same object.
            return this.onRecorderAction((kotlin.jvm.functions.Function1) target, (androidx.compose.runtime.MutableState) value, (RecorderController) callback);
            case 2:
            LoadingState loadingState = (LoadingState) target;
            // Loading is cleared first, so it is off even when there is no next item; a null
            // releasable is skipped.
            loadingState.setLoading(false);
            Releasable releasable = (Releasable) value;
            if (releasable != null) {
                releasable.release();
            }
            FileCreationState fileCreationState = (FileCreationState) callback;
            // moves to the next item while one is left
            if (fileCreationState.items.size() - 1 > fileCreationState.index.o()) {
                fileCreationState.index.m(fileCreationState.index.o() + 1);
                fileCreationState.current.setValue(fileCreationState.items.get(fileCreationState.index.o()));
            }
            return kotlin.Unit.INSTANCE;
            default:
            // The size is read when the action runs, not when it is built, so the latest state
            // value is used.
            long size = app.drawing2.DrawCalls.packedIntSize(((androidx.compose.runtime.MutableState) callback).getValue());
            EditBrushViewModel editBrushViewModel = (EditBrushViewModel) target;
            CanvasState brushState = (CanvasState) value;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brushState, "brushState");
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(editBrushViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CompleteEditionCoroutine(editBrushViewModel, brushState, size, null));
            return kotlin.Unit.INSTANCE;
        }


    }

    /**
     * Only a recording state or a stopped state with a playing player leads to an action; every
     * other state does nothing.
     */
    private kotlin.Unit onRecorderAction(kotlin.jvm.functions.Function1 onRecording, androidx.compose.runtime.MutableState recorderState, RecorderController recorder) {
        RecorderState state = (RecorderState) recorderState.getValue();
        if (state instanceof RecorderState.RecordingState) {
            onRecording.invoke(Boolean.FALSE);
        } else {
            if (state instanceof RecorderState.StoppedState) {
                VoicePlayer player = recorder.player;
                if (player.isPlaying()) {
                    player.pause();
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
