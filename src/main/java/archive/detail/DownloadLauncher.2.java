package archive.detail;

import app.ui3.FileShareHelper;

import bottomsheet.ViraBottomSheetState;
import records.ArchiveItem;

import app.state3.p0_2;

/**
 * Shares the selected item's text and then closes the sheet.
 */
public final class DownloadLauncher implements kotlin.jvm.functions.Function0 {
    public final ArchiveDetailViewModel viewModel;
    public final p0_2 selectedItem;
    public final ViraBottomSheetState navigator;
    public final FileShareHelper notifier;

    public DownloadLauncher(ArchiveDetailViewModel archiveDetailViewModel, FileShareHelper fileShareHelper, p0_2 selectedItem, ViraBottomSheetState screenNavigator) {
        super();
        this.viewModel = archiveDetailViewModel;
        this.notifier = fileShareHelper;
        this.selectedItem = selectedItem;
        this.navigator = screenNavigator;
    }

    @Override
    public final Object invoke() {
        // Edits are saved first so the item read next reflects them.
        this.viewModel.saveEditedText();
        ArchiveItem itemValue = (ArchiveItem) this.selectedItem.getValue();
        // A missing item or a null text both fall back to an empty string, so shareText never
        // receives null.
        String str = "";
        if (itemValue != null) {
            str = itemValue.text;
        }
        if (str == null) {
            str = "";
        }
        this.notifier.shareText(str);
        this.navigator.hide();
        return kotlin.Unit.INSTANCE;
    }
}
