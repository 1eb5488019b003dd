package app.ui2

/** How the object-removal screen's sheet may be closed. */
data class SheetContent(
    val dismissible: Boolean = true,
    val skipHalfExpanded: Boolean = true,
    val dismissOnBackPress: Boolean = true,
)
