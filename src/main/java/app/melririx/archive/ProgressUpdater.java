/*
 * Receives bytes done and total size, and turns them into a progress fraction. It then atomically
 * replaces the view model's downloadingFile value with a copy that carries the new byte count and
 * progress. The id is taken from the download this updater was built for; every other field comes
 * from the current flow value. A null flow value stays null.
 */
package app.melririx.archive;

import app.files2.ProcessedFileView;
import app.files2.Speaker;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressUpdater implements Function2<Long, Long, Unit> {

    public final MelririxArchiveListViewModel owner;
    public final ProcessedFileView downloadInfo;

    public ProgressUpdater(MelririxArchiveListViewModel owner, ProcessedFileView downloadInfo) {
        this.owner = owner;
        this.downloadInfo = downloadInfo;
    }

    @Override
    public final Unit invoke(Long current, Long size) {
        long currentLong = (long) current;
        long sizeLong = (long) size;

        // This is float division: 512 of 2048 gives 0.25, and a size of 0 gives Infinity or NaN
        // instead of throwing.
        float progress = (float) currentLong / sizeLong;

        MutableStateFlow flow = this.owner.downloadingFile;
        ProcessedFileView view;
        // If another writer changes the value between getValue and compareAndSet, the copy is
        // rebuilt from the newer value and the set is tried again.
        while (true) {
            Object value = flow.getValue();
            ProcessedFileView info = (ProcessedFileView) value;
            if (info != null) {
                ProcessedFileView download = this.downloadInfo;
                String title = info.getTitle();
                // A null title throws NullPointerException here; the checks that follow do the
                // same for fileUrl, filePath, inputFilePath and createdAt.
                Intrinsics.checkNotNullParameter(title, "title");
                String fileUrl = info.getFileUrl();
                Intrinsics.checkNotNullParameter(fileUrl, "fileUrl");
                String filePath = info.getFilePath();
                Intrinsics.checkNotNullParameter(filePath, "filePath");
                String inputFilePath = info.getInputFilePath();
                Intrinsics.checkNotNullParameter(inputFilePath, "inputFilePath");
                Speaker speaker = info.getSpeaker();
                String createdAt = info.getCreatedAt();
                Intrinsics.checkNotNullParameter(createdAt, "createdAt");
                boolean saved = info.isSeen();
                String str = title;
                String str2 = fileUrl;
                String str3 = filePath;
                long fileSize = info.getFileDuration();
                int id = download.getId();
                Long duration = info.getFileSize();
                // Besides the id from downloadInfo, only currentLong and progress are new; the
                // rest is read from info.
                view = new ProcessedFileView(id, str, str2, str3, inputFilePath, speaker, createdAt, saved, currentLong, progress, fileSize, duration);
            } else {
                view = null;
            }
            if (flow.compareAndSet(value, view)) {
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
