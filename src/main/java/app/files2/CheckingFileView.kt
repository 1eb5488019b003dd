package app.files2

/**
 * Equality and hashing cover every constructor field, so two views match only when all six values
 * match. The toString label carries a "Melririx" prefix rather than the class name.
 */
data class CheckingFileView(val createdAt: Long, @JvmField val id: String, val title: String, val inputFilePath: String, val speaker: String, val isProper: Boolean) : FileView {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other !is CheckingFileView) return false;
        if (this.id != other.id) return false;
        if (this.title != other.title) return false;
        if (this.inputFilePath != other.inputFilePath) return false;
        if (this.speaker != other.speaker) return false;
        if (this.isProper != other.isProper) return false;
        return this.createdAt == other.createdAt
    }

    override fun hashCode(): Int {
        val _hash = this.id.hashCode();
        val _hash2 = 31 * _hash + this.title.hashCode();
        val _hash3 = 31 * _hash2 + this.inputFilePath.hashCode();
        val _hash4 = 31 * _hash3 + this.speaker.hashCode();
        val _hash5 = 31 * _hash4 + this.isProper.hashCode();
        // Folding the high 32 bits into the low 32 bits matches java.lang.Long.hashCode.
        return 31 * _hash5 + (this.createdAt xor (this.createdAt ushr 32)).toInt()
    }

    override fun toString(): String {
        return "MelririxCheckingFileView(id=" + this.id + ", title=" + this.title + ", inputFilePath=" + this.inputFilePath + ", speaker=" + this.speaker + ", isProper=" + this.isProper + ", createdAt=" + this.createdAt + ")"
    }
}
