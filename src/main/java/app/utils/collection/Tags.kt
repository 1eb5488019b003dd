package app.utils.collection

/** The tags as the list a request body carries, in their iteration order. */
fun Collection<String>.toTags(): List<String> = toList()
