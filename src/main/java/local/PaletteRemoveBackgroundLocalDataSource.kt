package local

import ai.ralrevia.app.utils.data.db.ViraDb
import app.files.FileLocator
import dao.PaletteRemoveBackgroundDao

/**
 * The database, the remove-background DAO and the app's file locations, for the repository and the
 * moves between the uploading, tracking and processed tables.
 */
class PaletteRemoveBackgroundLocalDataSource(
    val appDb: ViraDb,
    val paletteRemoveBackgroundDao: PaletteRemoveBackgroundDao,
    val fileLocator: FileLocator,
)
