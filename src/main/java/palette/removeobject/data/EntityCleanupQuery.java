/*
 * Supplies the SQL for one of three write statements that Room compiles and reuses, chosen by kind
 * at construction. Kind 0 empties the remove-object tracking table. Kind 1 sets both failure times
 * on a stylization tracking row matched by trackId. Any other value copies a user message's id and
 * realId into the sync table with type 'Deleted'.
 */
package palette.removeobject.data;

public final class EntityCleanupQuery extends androidx.room.SharedSQLiteStatement {
  // selects which of the shared statements this instance runs
  public final int kind;

  public EntityCleanupQuery(androidx.room.RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  public String createQuery() {
    switch (kind) {
      case 0: {
        final String _query = "DELETE FROM PaletteRemoveObjectTrackingEntity";
        return _query;
      }
      case 1:
        // Parameters bind in order: 1 is the system time, 2 the boot time, 3 the trackId.
        return "\n            UPDATE PaletteStylizationTrackingEntity \n            SET lastFailureSystemTime=?,\n                lastFailureBootTime=?\n            WHERE trackId = ?\n        ";
      default:
        // INSERT OR REPLACE replaces a sync row that conflicts on a key instead of failing; the
        // single ? is the message id.
        return "\n        INSERT OR REPLACE INTO MeltevexSyncEntity (id, realId, type)\n        SELECT id, realId, 'Deleted' FROM MeltevexUserMessageEntity WHERE id = ?\n    ";
    }
  }
}
