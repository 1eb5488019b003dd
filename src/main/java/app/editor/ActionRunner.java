/*
 * Runs one of several actions, chosen by the kind number given at construction, whenever this
 * no-argument callback is invoked. The three stored objects are cast to different types in each
 * branch, so whoever builds it must pass them in the order that branch expects. Kind 0 records a
 * text event and then runs the callback. Kind 1 reacts to the recorder's state, and kind 2 clears
 * loading, releases a resource and steps a file list forward. Any other kind launches a brush-edit
 * coroutine.
 */
package app.editor;

import analytics.EventHandler;
import app.talravio.filecreation.FileCreationState;
import app.drawing.CanvasState;
import app.palette.editbrush.CompleteEditionCoroutine;
import app.palette.editbrush.EditBrushViewModel;
import app.ui.screen.RecorderController;
import app.ui.screen.RecorderState;
import app.ui.screen.VoicePlayer;
import loading.LoadingState;
import releasable.Releasable;
import textevent.TextEvent;

public final class ActionRunner implements nb.a_2 {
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
            // The String cast makes valueOf take its Object overload, so a null value becomes the
            // text "null" instead of failing.
            String string = String.valueOf((String)value);
            EventHandler eventHandler = (EventHandler) target;
            eventHandler.trackText(new TextEvent("txt", string));
            ((nb.a_2) callback).invoke();
            return Za.z_2.a;
            case 1:
            // Delegates to the helper below, where target, value and callback become the recording
            // handler, the state holder and the controller.
            return this.onRecorderAction((nb.l_2) target, (y3.w0_2) value, (RecorderController) callback);
            case 2:
            LoadingState loadingState = (LoadingState) target;
            // Loading is cleared before the list check, so the indicator stops even when no next
            // item exists.
            loadingState.setLoading(false);
            Releasable releasable = (Releasable) value;
            // A null releasable is allowed and skipped.
            if (releasable != null) {
                releasable.release();
            }
            FileCreationState fileCreationState = (FileCreationState) callback;
            // moves to the next item while one is left
            if (fileCreationState.items.size() - 1 > fileCreationState.index.o()) {
                // With 3 items and index 1, 2 > 1 holds, so the index becomes 2 and current is set
                // to items[2]. At index 2 the test 2 > 2 fails and nothing changes, so the index
                // never passes the last item.
                fileCreationState.index.m(fileCreationState.index.o() + 1);
                fileCreationState.current.setValue(fileCreationState.items.get(fileCreationState.index.o()));
            }
            return Za.z_2.a;
            default:
            // The size is read from the callback state at invocation time, not when the runner was
            // built.
            long size = ((E4.l_2) ((y3.p0_2) callback).getValue()).a;
            EditBrushViewModel editBrushViewModel = (EditBrushViewModel) target;
            CanvasState brushState = (CanvasState) value;
            ob.l_2.f(brushState, "brushState");
            // Launches the edit-completion coroutine with the view model, brush state and size;
            // invoke returns without waiting for it.
            Fb.e_2.c(androidx.lifecycle.S_2.a(editBrushViewModel), Mb.b_2.c, null, new CompleteEditionCoroutine(editBrushViewModel, brushState, size, null), 2);
            return Za.z_2.a;
        }


    }

    /**
     * While recording, this passes false to the handler. When stopped, it pauses the player only
     * if it is playing. Any other state does nothing.
     */
    private Za.z_2 onRecorderAction(nb.l_2 onRecording, y3.f1_2 recorderState, RecorderController recorder) {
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
        return Za.z_2.a;
    }
}
