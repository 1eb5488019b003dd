package app.ui.screen;

import bottomsheet.ViraBottomSheetState;

import java.io.File;

import kotlin.Unit;

public final class DeleteFileAction implements kotlin.jvm.functions.Function0 {

    public final ViraBottomSheetState controller;

    public final kotlin.jvm.functions.Function1 onFinished;

    public final RecorderStateHolder stateHolder;

    public final RecorderStateHolder recorderHolder;

    public DeleteFileAction(final ViraBottomSheetState controller, final kotlin.jvm.functions.Function1 function1, final RecorderStateHolder stateHolder, final RecorderStateHolder recorderHolder)
    {
        this.controller = controller;
        this.onFinished = function1;
        this.stateHolder = stateHolder;
        this.recorderHolder = recorderHolder;
    }

    @Override
    public final Object invoke()
    {
        // Order matters: the timer stops before the file is removed, and the caller is told true
        // only after the controller call.
        this.stateHolder.timer.c();
        File file = this.recorderHolder.recorder.outputFile.get();
        // No output file yet means there is nothing to delete; the result of delete is not
        // checked.
        if (file != null)
        {
            file.delete();
        }
        this.controller.hide();
        this.onFinished.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
