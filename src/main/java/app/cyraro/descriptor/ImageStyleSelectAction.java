/*
 * Handles the choice of an ImageStyle. invoke finds the style's position in the loaded image list,
 * logs an analytics event, and stores the style in the view model's current-style state. It then
 * launches a DescriptorSizeSaveEffect carrying that position in the given coroutine scope, and
 * finally runs the UploadAction.
 */
package app.cyraro.descriptor;

import actions.UploadAction;
import analytics.AnalyticsEvent;
import images.ImageListHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import launcher.ScreenLauncher;
import app.cyraro.data.ImageStyle;

public final class ImageStyleSelectAction implements Function1 {
    public final ImageListHolder imageList;
    public final DescriptorViewModel viewModel;
    public final CoroutineScope coroutineScope;
    public final UploadAction onSelected;
    public final j3.D_2 selectedStyle;

    public ImageStyleSelectAction(ImageListHolder imageList, DescriptorViewModel viewModel, CoroutineScope coroutineScope, UploadAction onSelected, j3.D_2 selectedStyle) {
        this.imageList = imageList;
        this.viewModel = viewModel;
        this.coroutineScope = coroutineScope;
        this.onSelected = onSelected;
        this.selectedStyle = selectedStyle;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageStyle style = (ImageStyle) obj;
        Intrinsics.checkNotNullParameter(style, "item");

        // Requires imageList to be ImageListHolder.Loaded, otherwise the cast throws
        // ClassCastException; the index is taken before any state changes.
        int index = ((ImageListHolder.Loaded) this.imageList).items.indexOf(style);

        DescriptorViewModel viewModel = this.viewModel;

        AnalyticsEvent event = new AnalyticsEvent("cyraro_select_style");
        UserDefinedValues userDefinedValues = viewModel.analytics;
        userDefinedValues.logEvent(event);

        viewModel.currentStyle.setValue(style);

        DescriptorSizeSaveEffect effect = new DescriptorSizeSaveEffect(index, this.selectedStyle);
        ScreenLauncher.launch(this.coroutineScope, null, null, effect, 3);

        // Called only after currentStyle has been set and the effect has been handed to
        // ScreenLauncher.
        this.onSelected.perform();

        return Unit.INSTANCE;
    }
}
