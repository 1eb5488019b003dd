/*
 * Holds a file tracked by token, with an optional process estimate, creation time as formatted
 * text and as raw millis, a boot-relative time and a last-failure flag.
 */
package app.files2

/**
 * Equality and hashing cover all nine fields in declaration order. createdAt is the formatted text
 * and createdAtMillis the raw value. Both take part, so they must stay consistent, or
 * otherwise-identical entries compare unequal. The label carries the "Melririx" prefix.
 */
data class TrackingFileView(val token: String, val title: String, val inputFilePath: String, val speaker: String, val processEstimation: Int?, val createdAt: String, val createdAtMillis: Long, val bootElapsedTime: Long, val lastFailure: Boolean) : FileView {
    /**
     * Fields are tested in declaration order and the first mismatch returns false;
     * processEstimation compares as a nullable Int, so null equals only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other !is TrackingFileView) return false;
        if (this.token != other.token) return false;
        if (this.title != other.title) return false;
        if (this.inputFilePath != other.inputFilePath) return false;
        if (this.speaker != other.speaker) return false;
        if (this.processEstimation != other.processEstimation) return false;
        if (this.createdAt != other.createdAt) return false;
        if (this.createdAtMillis != other.createdAtMillis) return false;
        if (this.bootElapsedTime != other.bootElapsedTime) return false;
        return this.lastFailure == other.lastFailure
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, starting from
     * token's hash.
     */
    override fun hashCode(): Int {
        val _hash = this.token.hashCode();
        val _hash2 = 31 * _hash + this.title.hashCode();
        val _hash3 = 31 * _hash2 + this.inputFilePath.hashCode();
        val _hash4 = 31 * _hash3 + this.speaker.hashCode();
        // A null estimate contributes 0, the same as an estimate of 0, so those two hash alike
        // while equality still tells them apart.
        val _hash5 = 31 * _hash4 + (this.processEstimation?.hashCode() ?: 0);
        val _hash6 = 31 * _hash5 + this.createdAt.hashCode();
        val _hash7 = 31 * _hash6 + (this.createdAtMillis xor (this.createdAtMillis ushr 32)).toInt();
        // bootElapsedTime is folded like createdAtMillis, with its high 32 bits xored into the low
        // ones before truncating to Int.
        val _hash8 = 31 * _hash7 + (this.bootElapsedTime xor (this.bootElapsedTime ushr 32)).toInt();
        return 31 * _hash8 + this.lastFailure.hashCode()
    }

    /**
     * A missing estimate prints as null.
     */
    override fun toString(): String {
        return "MelririxTrackingFileView(token=" + this.token + ", title=" + this.title + ", inputFilePath=" + this.inputFilePath + ", speaker=" + this.speaker + ", processEstimation=" + this.processEstimation + ", createdAt=" + this.createdAt + ", createdAtMillis=" + this.createdAtMillis + ", bootElapsedTime=" + this.bootElapsedTime + ", lastFailure=" + this.lastFailure + ")"
    }
}
