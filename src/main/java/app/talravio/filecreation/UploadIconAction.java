/*
 * Handles the upload-icon action in a fixed sequence. It passes a z2.c_2 built from the name
 * talravio_upload_icon to uploader.c and calls preferences.o(false). It then switches the view
 * model's sheet state to ChooseFile and calls activityCallback.c().
 */
package app.talravio.filecreation;

import bottomsheet.b0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UploadIconAction implements Function0 {

    public final y2.a_2 uploader;
    public final P3.j_2 preferences;
    public final PaletteEnhancementContent viewModel;
    public final b0_2 activityCallback;

    public UploadIconAction(y2.a_2 uploader, P3.j_2 preferences, PaletteEnhancementContent viewModel, b0_2 activityCallback) {
        this.uploader = uploader;
        this.preferences = preferences;
        this.viewModel = viewModel;
        this.activityCallback = activityCallback;
    }

    @Override
    public Object invoke() {

        z2.c_2 preference = new z2.c_2("talravio_upload_icon");
        uploader.c(preference);

        preferences.o(false);
        // The state is already ChooseFile by the time activityCallback.c() runs.
        viewModel.state.setValue(CreationSheet.ChooseFile.INSTANCE);
        activityCallback.c();

        return Unit.INSTANCE;
    }

}
