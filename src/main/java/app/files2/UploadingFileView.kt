/*
 * Holds one upload in progress, with hand-written equality, hashing and a Melririx-prefixed label
 * over all seven fields in declaration order.
 */
package app.files2

data class UploadingFileView(val id: String, val title: String, val inputFilePath: String, val speaker: String, val createdAt: Long, val uploadingPercent: Float, val uploadedBytes: Long?) : FileView {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other !is UploadingFileView) return false;
        if (this.id != other.id) return false;
        if (this.title != other.title) return false;
        if (this.inputFilePath != other.inputFilePath) return false;
        if (this.speaker != other.speaker) return false;
        if (this.createdAt != other.createdAt) return false;
        // Float compareTo treats NaN as equal to NaN and 0.0f as unequal to -0.0f.
        if (this.uploadingPercent.compareTo(other.uploadingPercent) != 0) return false;
        return this.uploadedBytes == other.uploadedBytes
    }

    override fun hashCode(): Int {
        val _hash = this.id.hashCode();
        val _hash2 = 31 * _hash + this.title.hashCode();
        val _hash3 = 31 * _hash2 + this.inputFilePath.hashCode();
        val _hash4 = 31 * _hash3 + this.speaker.hashCode();
        // createdAt is a raw Long here, folded by xoring its high and low 32-bit halves.
        val _hash5 = 31 * _hash4 + (this.createdAt xor (this.createdAt ushr 32)).toInt();
        val _hash6 = 31 * _hash5 + this.uploadingPercent.hashCode();
        // A null uploadedBytes adds 0, the same as 0L, whose hash is also 0; equality still
        // separates them.
        return 31 * _hash6 + (this.uploadedBytes?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "MelririxUploadingFileView(id=" + this.id + ", title=" + this.title + ", inputFilePath=" + this.inputFilePath + ", speaker=" + this.speaker + ", createdAt=" + this.createdAt + ", uploadingPercent=" + this.uploadingPercent + ", uploadedBytes=" + this.uploadedBytes + ")"
    }
}
