/*
 * Holds one processed file's paths, speaker, progress, size and length, with hand-written
 * equality, hashing and label over all twelve fields. Equality checks fields one by one and stops
 * at the first mismatch, and hashing folds them with multiplier 31 in the same order.
 */
package app.files2

data class ProcessedFileView(val id: Int, val title: String, val fileUrl: String, val filePath: String, val inputFilePath: String, val speaker: Speaker, val createdAt: String, val isSeen: Boolean, val downloadedBytes: Long?, val downloadingPercent: Float, val fileDuration: Long, val fileSize: Long?) : FileView {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other !is ProcessedFileView) return false;
        if (this.id != other.id) return false;
        if (this.title != other.title) return false;
        if (this.fileUrl != other.fileUrl) return false;
        if (this.filePath != other.filePath) return false;
        if (this.inputFilePath != other.inputFilePath) return false;
        // Speaker is compared by reference, so two views match only when they hold the very same
        // Speaker instance.
        if (this.speaker !== other.speaker) return false;
        if (this.createdAt != other.createdAt) return false;
        if (this.isSeen != other.isSeen) return false;
        if (this.downloadedBytes != other.downloadedBytes) return false;
        // compareTo gives Float a total order: NaN matches NaN, while 0.0f and -0.0f differ; the
        // -1f the mapper sets for files not in progress matches only -1f.
        if (this.downloadingPercent.compareTo(other.downloadingPercent) != 0) return false;
        if (this.fileDuration != other.fileDuration) return false;
        return this.fileSize == other.fileSize
    }

    override fun hashCode(): Int {
        val _hash = this.id;
        val _hash2 = 31 * _hash + this.title.hashCode();
        val _hash3 = 31 * _hash2 + this.fileUrl.hashCode();
        val _hash4 = 31 * _hash3 + this.filePath.hashCode();
        val _hash5 = 31 * _hash4 + this.inputFilePath.hashCode();
        // Speaker and createdAt are folded in one expression, giving the same result as two
        // separate multiply-by-31 steps.
        val _hash6 = 31 * (31 * _hash5 + this.speaker.hashCode()) + this.createdAt.hashCode();
        val _hash7 = 31 * _hash6 + this.isSeen.hashCode();
        val _hash8 = 31 * _hash7 + (this.downloadedBytes?.hashCode() ?: 0);
        val _hash9 = 31 * _hash8 + this.downloadingPercent.hashCode();
        // The Long folds its high 32 bits into the low ones: 4294967297 ushr 32 is 1, the xor
        // gives 4294967296, and toInt keeps 0.
        val _hash10 = 31 * _hash9 + (this.fileDuration xor (this.fileDuration ushr 32)).toInt();
        return 31 * _hash10 + (this.fileSize?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "MelririxProcessedFileView(id=" + this.id + ", title=" + this.title + ", fileUrl=" + this.fileUrl + ", filePath=" + this.filePath + ", inputFilePath=" + this.inputFilePath + ", speaker=" + this.speaker + ", createdAt=" + this.createdAt + ", isSeen=" + this.isSeen + ", downloadedBytes=" + this.downloadedBytes + ", downloadingPercent=" + this.downloadingPercent + ", fileDuration=" + this.fileDuration + ", fileSize=" + this.fileSize + ")"
    }
}
