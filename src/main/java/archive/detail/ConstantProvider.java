package archive.detail;

import bottomsheet.SheetValue;

import index.FileIndex;
import index.IndexedFile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import panel.PanelState;

import app.cyraro.gallery.PickerState;

import app.colorpicker.BottomSheetState;

import sorting.FileComparator;

import storage.FileTree;

import androidx.compose.runtime.SnapshotStateKt;

/**
 * Returns a fresh value picked by index. Most indexes give a state holder with an initial value;
 * an unknown index gives m(0).
 */
public final class ConstantProvider implements kotlin.jvm.functions.Function0 {
    public final int index;

    public ConstantProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(SheetValue.PartiallyExpanded, SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(-1);
            case 3:
                return kotlin.Unit.INSTANCE;
            case 4:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(PickerState.NONE, SnapshotStateKt.structuralEqualityPolicy());
            case 5:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(PanelState.Collapsed, SnapshotStateKt.structuralEqualityPolicy());
            case 6:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 7:

                // Entries are sorted with FileComparator(0) before conversion, so the output keeps
                // that order.
                List indexedEntries = kotlin.collections.CollectionsKt.sortedWith((Iterable) (List) FileIndex.entries.getValue(), new FileComparator(0));

                ArrayList<FileTree.Entry> filteredRelativeFiles = new ArrayList<>();
                int indIdx = 0;
                int indexedTotal = ((Collection) indexedEntries).size();
                while (indIdx < indexedTotal) {
                    IndexedFile persistFile = (IndexedFile) indexedEntries.get(indIdx);
                    FileTree.Entry fileBuilder = persistFile.toEntry();
                    indIdx = indIdx + 1;
                    // Entries whose toEntry() returns null are dropped, so the list can be shorter
                    // than the index.
                    if (fileBuilder != null) {
                        filteredRelativeFiles.add(fileBuilder);
                    }
                }
                return filteredRelativeFiles;
            case 8:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(BottomSheetState.PromptHistory.instance, SnapshotStateKt.structuralEqualityPolicy());
        }
        // Indexes above 8 and any negative index end up here.
        return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
    }
}
