/*
 * Works out whether the item list has any entries and passes that flag to ArchiveListHeader,
 * together with the caller's header, state and callbacks and an 8 dp top padding.
 */
package app.ui.actions

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.archive.screen.ArchiveItem

/**
 * Top section of the archive list screen, placed 8 dp below the top.
 */
@Composable
fun ArchiveListContent(
    items: List<ArchiveItem>,
    showHeader: Boolean,
    uiState: ArchiveListUiState,
    filterState: FilterState,
    onRetry: () -> Unit,
    onDismiss: () -> Unit
) {
    // The header gets only this emptiness flag; the items themselves are not passed on.
    val hasItems = items.isNotEmpty()

    ArchiveListHeader(
        showHeader,
        hasItems,
        uiState,
        filterState,
        onRetry,
        onDismiss,
        Modifier.padding(top = 8.dp)
    )
}
