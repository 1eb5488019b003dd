/*
 * Two-argument callback with two branches chosen by kind. Kind 0 takes downloaded and total counts
 * and computes their ratio. It then updates the view model's selected item in a retry loop. When
 * the selection has the same id as the stored argument item, it is replaced with a copy carrying
 * the new total, downloaded count and progress. Any other kind opens the remove-object result
 * route with the two image paths and then unregisters the start view model's active state.
 */
package app.talravio.archive;

import app.ui2.PaletteRemoveObjectStartViewModel;

public final class StateUpdateLambda implements nb.p_2 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public StateUpdateLambda(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Long downloaded = (Long) obj;
                // Unboxing a null downloaded count throws NullPointerException.
                long longValue = downloaded;
                Long total = (Long) obj2;
                // This is float division: downloaded 250 of total 1000 gives 0.25. A total of 0
                // gives Infinity, or NaN when downloaded is also 0, rather than throwing.
                float progress = (float) longValue / total.longValue();
                Ib.h0_2 mutableStateFlow = ((TalravioArchiveListViewModel) this.target).selectedItem;
                Object value;
                archivemodel.ArchiveItem copy;
                // Repeats until mutableStateFlow.c accepts the pair of the value just read and its
                // replacement, so a selection written meanwhile is read again.
                do {
                    value = mutableStateFlow.getValue();
                    archivemodel.ArchiveItem archiveItem = (archivemodel.ArchiveItem) value;
                    if (archiveItem != null && archiveItem.id != ((archivemodel.ArchiveItem) this.argument).id) {
                        // A different item is selected: the selection is left as it is.
                        copy = archiveItem;
                    } else if (archiveItem != null) {
                        int id = ((archivemodel.ArchiveItem) this.argument).id;
                        String fileUrl;
                        ob.l_2.f(fileUrl = archiveItem.fileUrl, "fileUrl");
                        String filePath;
                        ob.l_2.f(filePath = archiveItem.filePath, "filePath");
                        String title;
                        ob.l_2.f(title = archiveItem.title, "title");
                        String text;
                        ob.l_2.f(text = archiveItem.text, "text");
                        String createdAt;
                        ob.l_2.f(createdAt = archiveItem.createdAt, "createdAt");
                        String requestId;
                        ob.l_2.f(requestId = archiveItem.requestId, "requestId");
                        boolean isUpload = archiveItem.isUpload;
                        boolean isTrack = archiveItem.isTrack;
                        boolean isDownloaded = archiveItem.isDownloaded;
                        long duration = archiveItem.duration;
                        boolean isSeen = archiveItem.isSeen;
                        // Every value except total, downloaded and progress is copied from the
                        // current selection. Total comes before downloaded in this constructor.
                        copy = new archivemodel.ArchiveItem(id, fileUrl, filePath, title, text, createdAt, total, downloaded, progress, isDownloaded, duration, isSeen, requestId, isUpload, isTrack);
                    } else {
                        // With no selection, the result stays null.
                        copy = null;
                    }
                } while (!mutableStateFlow.c(value, copy));
                return Za.z_2.a;
            }
            default: {
                String resultImagePath = (String) obj;
                String sourceImagePath = (String) obj2;
                ob.l_2.f(resultImagePath, "resultImagePath");
                ob.l_2.f(sourceImagePath, "sourceImagePath");
                // The route takes the source path first and the result path second, the reverse of
                // this callback's argument order.
                palette.PaletteRoute.RemoveObject.Result route = new palette.PaletteRoute.RemoveObject.Result(sourceImagePath, resultImagePath);
                app.palette.filter.PaletteScreenNavigator paletteScreenNavigator = (app.palette.filter.PaletteScreenNavigator) this.target;
                paletteScreenNavigator.openRemoveObjectScreen(route);
                ((PaletteRemoveObjectStartViewModel) this.argument).unregisterActiveState();
                return Za.z_2.a;
            }
        }
    }
}
