/*
 * A no-argument factory that returns a new starting value chosen by index. Most indexes pass an
 * initial value with s1_2.a to H7.b_2.b0. Index 7 builds a list of file tree entries from the
 * current file index.
 */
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

import app.state3.s1_2;

public final class ConstantProvider implements nb.a_2 {
    public final int index;

    public ConstantProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 8 return inside the switch; any other index falls through to E2.j_2.m(0) at
        // the end.
        switch (this.index) {
            case 0:
                return H7.b_2.b0(Boolean.FALSE, s1_2.a);
            case 1:
                return H7.b_2.b0(SheetValue.PartiallyExpanded, s1_2.a);
            case 2:
                return E2.j_2.m(-1);
            case 3:
                return Za.z_2.a;
            case 4:
                return H7.b_2.b0(PickerState.NONE, s1_2.a);
            case 5:
                return H7.b_2.b0(PanelState.Collapsed, s1_2.a);
            case 6:
                return H7.b_2.b0(null, s1_2.a);
            case 7:

                // The entry list and a FileComparator(0) go to ab.t_2.C0, and the list it returns
                // is walked in that order.
                List indexedEntries = ab.t_2.C0((Iterable) (List) FileIndex.entries.getValue(), new FileComparator(0));

                ArrayList<FileTree.Entry> filteredRelativeFiles = new ArrayList<>();
                int indIdx = 0;
                int indexedTotal = ((Collection) indexedEntries).size();
                while (indIdx < indexedTotal) {
                    IndexedFile persistFile = (IndexedFile) indexedEntries.get(indIdx);
                    FileTree.Entry fileBuilder = persistFile.toEntry();
                    indIdx = indIdx + 1;
                    // Entries whose toEntry() gives null are dropped. Five indexed files with two
                    // null conversions yield a three-entry list, and an empty index yields an
                    // empty list.
                    if (fileBuilder != null) {
                        filteredRelativeFiles.add(fileBuilder);
                    }
                }
                return filteredRelativeFiles;
            case 8:
                return H7.b_2.b0(BottomSheetState.PromptHistory.instance, s1_2.a);
        }
        return E2.j_2.m(0);
    }
}
