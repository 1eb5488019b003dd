/*
 * Empties the upload, tracking and image tables, one suspend DAO call after another.
 */
package app.palette.data

suspend fun PaletteEnhancementLocalDataSource.clearTables() {
    dataSource.clearUploads()
    dataSource.clearTrackings()
    dataSource.clearImages()
}
