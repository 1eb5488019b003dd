/*
 * Reads a cursor column by its name in two ways. The nullable readers turn a missing column or a
 * NULL value into null. The read and non-null readers resolve the index with
 * getColumnIndexOrThrow, so a missing column fails at once. The database helpers run raw
 * statements in order and insert a row with a conflict rule.
 */
package app.database.migrations

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase

// Column reads by name for the migrations, which copy rows between old and new tables.

/** The value of the named column, or null when the column is missing or holds NULL. */
internal fun Cursor.getString(column: String): String? {
    // getColumnIndex gives -1 for an absent column, so the index is checked first and isNull is
    // never asked about a position that does not exist.
    val index = getColumnIndex(column)
    return if (index < 0 || isNull(index)) null else getString(index)
}

internal fun Cursor.getLong(column: String): Long? {
    val index = getColumnIndex(column)
    return if (index < 0 || isNull(index)) null else getLong(index)
}

internal fun Cursor.getInt(column: String): Int? {
    val index = getColumnIndex(column)
    return if (index < 0 || isNull(index)) null else getInt(index)
}

internal fun Cursor.getNullableString(column: String): String? = getString(column)

/** The value of a column that the table declares NOT NULL; a missing column fails. */
internal fun Cursor.getNonNullString(column: String): String = getString(getColumnIndexOrThrow(column))

/**
 * Unlike getString(column), an absent column here throws IllegalArgumentException instead of
 * giving null.
 */
internal fun Cursor.readString(column: String): String = getString(getColumnIndexOrThrow(column))

internal fun Cursor.readLong(column: String): Long = getLong(getColumnIndexOrThrow(column))

internal fun Cursor.readInt(column: String): Int = getInt(getColumnIndexOrThrow(column))

/** Runs each statement in order. */
internal fun SupportSQLiteDatabase.writeStrings(vararg statements: String) {
    for (statement in statements) execSQL(statement)
}

/**
 * SQLiteDatabase.insertWithOnConflict over the migration's database; nullColumnHack is unused,
 * as the values are never empty.
 */
internal fun SupportSQLiteDatabase.insertWithOnConflict(
    table: String,
    nullColumnHack: String?,
    values: android.content.ContentValues,
    conflictAlgorithm: Int,
): Long = insert(table, conflictAlgorithm, values)
