package app.data

/** A stylization's result as its screen shows it: the stylized photo ([imageUri], a local file). */
data class StylizationResult(val imageUri: String)
