package app.palette.data

import ai.ralrevia.app.utils.data.db.ViraDb
import app.files.FileLocator

/**
 * The enhancement tables behind their DAO, with the database for transactions and the file
 * locator for the files the rows point at.
 */
class PaletteEnhancementLocalDataSource(
    val db: ViraDb,
    val dataSource: PaletteEnhancementDao,
    val fileOperationHelper: FileLocator,
)
