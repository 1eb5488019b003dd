/*
 * Holds the database, the melririx DAO and the file helper for voice conversion in three fields
 * that are set after construction; the constructor's flags value is not used.
 */
package app.melririx.local

import androidx.room.RoomDatabase
import app.files.FileLocator
import melririx.MelririxDao

/**
 * The local side of voice conversion: the database, its melririx DAO and the file helper that
 * places converted files. The DI component builds it empty and sets all three fields before use.
 */
class MelririxLocalDataSource(@Suppress("UNUSED_PARAMETER") flags: Int = 0) {
    /**
     * These are lateinit, so reading any of them before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var db: RoomDatabase
    lateinit var dao: MelririxDao
    lateinit var fileOperationHelper: FileLocator
}
