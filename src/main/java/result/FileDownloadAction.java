/*
 * Saves a result image through the view model's repository under its own file name. On success it
 * notifies the save-state manager and shows a short message to the host.
 */
package result;

import Za.z_2;

import app.files.SaveResult;
import app.ui3.HelperFunctionKt;
import app.jobs.EventHandler;

import android.content.Context;

import java.io.File;

public final class FileDownloadAction implements nb.a_2 {
    public final PaletteStylizationResultViewModel viewModel;
    public final String filePath;
    public final w3.A2_2 host;
    public final Kb.c_2 coroutineScope;
    public final Context context;

    public FileDownloadAction(PaletteStylizationResultViewModel viewModel, String filePath, w3.A2_2 host, Kb.c_2 coroutineScope, Context context) {
        this.viewModel = viewModel;
        this.filePath = filePath;
        this.host = host;
        this.coroutineScope = coroutineScope;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        PaletteStylizationResultViewModel viewModel = this.viewModel;
        String filePath = this.filePath;
        w3.A2_2 host = this.host;
        Kb.c_2 coroutineScope = this.coroutineScope;
        Context context = this.context;
        ob.l_2.f(filePath, "filePath");
        String fileName = kb.f_2.P(new File(filePath));
        // A failure goes to an EventHandler of variant 3 bound to the view model; no notice or
        // message follows then.
        SaveResult result = viewModel.repository.save(filePath, fileName).onFailure(new EventHandler(3, viewModel));
        if (result.isSuccess()) {
            viewModel.fileSaveStateManager.notifyChanged();
        }
        if (result.isSuccess()) {
            // The message text is a string resource read through the given context.
            String string = context.getString(2131690017);
            ob.l_2.e(string, "getString(...)");
            HelperFunctionKt.showShortMessage(host, coroutineScope, string);
        }
        return z_2.a;
    }
}
