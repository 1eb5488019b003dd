/*
 * Discards the current recording in a fixed order. It calls c() on the state holder's timer,
 * deletes the recorder's output file when one is set, calls b() on the controller, and passes
 * Boolean.TRUE to onFinished.
 */
package app.ui.screen;

import bottomsheet.b0_2;

import java.io.File;

import Za.Unit;

public final class DeleteFileAction implements nb.Function0 {

    public final b0_2 controller;

    public final nb.Function1 onFinished;

    public final RecorderStateHolder stateHolder;

    public final RecorderStateHolder recorderHolder;

    public DeleteFileAction(final b0_2 controller, final nb.Function1 function1, final RecorderStateHolder stateHolder, final RecorderStateHolder recorderHolder)
    {
        this.controller = controller;
        this.onFinished = function1;
        this.stateHolder = stateHolder;
        this.recorderHolder = recorderHolder;
    }

    @Override
    public final Object invoke()
    {
        this.stateHolder.timer.c();
        // outputFile may hold null. In that case no file is touched, but the controller and
        // callback steps still run.
        File file = this.recorderHolder.recorder.outputFile.get();
        if (file != null)
        {
            // The boolean result of delete() is ignored, so a file that cannot be removed does not
            // stop the steps that follow.
            file.delete();
        }
        this.controller.b();
        this.onFinished.invoke(Boolean.TRUE);
        return Unit.a;
    }
}
