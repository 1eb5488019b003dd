/*
 * Two read-only renames over one data source; both return the very objects it holds.
 */
package app.palette.data

import app.files.FileLocator

/**
 * The enhancement local data source as the row-moving steps (insertTrackingFromUploading,
 * insertProcessedFromTracking) read it: its DAO and the locator for the result files.
 */
typealias RequestStore = PaletteEnhancementLocalDataSource

val RequestStore.localSource: PaletteEnhancementDao
    get() = dataSource

val RequestStore.fileLocator: FileLocator
    get() = fileOperationHelper
