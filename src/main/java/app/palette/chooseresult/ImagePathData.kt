package app.palette.chooseresult

/**
 * One result of the choose-result screen: the local file it is (or will be) downloaded to, and
 * when it was last written there (0 until its download succeeds), so a rewritten file reads as a
 * new item.
 */
data class ImagePathData(
    val lastModified: Long,
    val imagePath: String,
)
