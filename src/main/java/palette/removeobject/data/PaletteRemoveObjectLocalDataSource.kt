package palette.removeobject.data

import ai.ralrevia.app.utils.data.db.ViraDb
import app.files.FileLocator

/**
 * The remove-object tables behind their DAO, with the database for transactions and the file
 * locator for the files the rows point at.
 */
class PaletteRemoveObjectLocalDataSource(
    val db: ViraDb,
    val dao: PaletteRemoveObjectDao,
    val fileOperationHelper: FileLocator,
)
