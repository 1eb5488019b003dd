/*
 * Saves the file at filePath through a view model's repository, naming it after the file's base
 * name, then reports success. Kind 0 works with a PaletteResultViewModel and any other kind with a
 * PaletteChangeBackgroundResultViewModel. Both branches run the same steps: save, attach a result
 * handler, mark the file-save state as saved, and show a short message through callback in
 * fileStore's scope. On failure nothing is marked and no message appears.
 */
package app.jobs;

import app.ui.actions.ActionDispatcher;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.ui.dialog3.PaletteChangeBackgroundResultViewModel;

import checks.Intrinsics;

import app.ui3.HelperFunctionKt;

import hosts.MessageHost;

import java.io.File;

import scopes.LaunchScope;

public final class FileReadAction implements functions.Function0 {
    public final int kind;
    /**
     * Its runtime type must match kind, or the cast in invoke throws a ClassCastException.
     */
    public final ViewModel owner;
    public final String filePath;
    public final MessageHost callback;
    public final LaunchScope fileStore;
    public final Context context;

    public FileReadAction(ViewModel owner, String filePath, MessageHost callback, LaunchScope fileStore, Context context, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.filePath = filePath;
        this.callback = callback;
        this.fileStore = fileStore;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    PaletteResultViewModel viewModel = (PaletteResultViewModel) owner;
                    String path = filePath;
                    // Throws if filePath is null, before any file work starts.
                    Intrinsics.checkNotNullParameter(path, "filePath");
                    // Only the path's last element feeds the name, through FileNames.baseName.
                    String name = files.FileNames.baseName(new File(path));
                    app.files.SaveResult result = viewModel.stateRepository.save(path, name).onResult(new ResultSaveHandler(0, viewModel));
                    // Two separate success checks: first the save state is told, then the message
                    // is shown, and each runs only on success.
                    if (result.isSuccess()) {
                        viewModel.fileSaveStateManager.notifySaved();
                    }
                    if (result.isSuccess()) {
                        // The message text comes from a string resource through context.
                        String string = context.getString(2131690017);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        LaunchScope scope = fileStore;
                        HelperFunctionKt.showShortMessage(callback, scope, string);
                    }
                    return base.Unit.INSTANCE;
                }
            default:
                {
                    // Same flow as kind 0, using this view model's repository and save state, with
                    // an ActionDispatcher as the result handler.
                    PaletteChangeBackgroundResultViewModel viewModel = (PaletteChangeBackgroundResultViewModel) owner;
                    String path = filePath;
                    Intrinsics.checkNotNullParameter(path, "filePath");
                    String name = files.FileNames.baseName(new File(path));
                    app.files.SaveResult result = viewModel.repository.save(path, name).onResult(new ActionDispatcher(9, viewModel));
                    if (result.isSuccess()) {
                        viewModel.fileSaveState.notifySaved();
                    }
                    if (result.isSuccess()) {
                        String string = context.getString(2131690017);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        LaunchScope scope = fileStore;
                        HelperFunctionKt.showShortMessage(callback, scope, string);
                    }
                    return base.Unit.INSTANCE;
                }
        }
    }
}
