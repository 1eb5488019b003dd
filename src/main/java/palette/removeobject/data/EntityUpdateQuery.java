/*
 * Supplies the SQL for one of four write statements that Room compiles and reuses, chosen by kind.
 * Kind 0 records a failure time on remove-object tracking rows matched by token. Kinds 1 and 2
 * delete a stylization tracking row or a bot message by id. Any other value sets realId on a sync
 * row.
 */
package palette.removeobject.data;

public final class EntityUpdateQuery extends androidx.room.SharedSQLiteStatement {
  // selects which of the shared statements this instance runs
  public final int kind;

  public EntityUpdateQuery(androidx.room.RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  public String createQuery() {
    switch (kind) {
      case 0: {
        // Bound in order: 1 lastFailureSystemTime, 2 lastFailureBootTime, 3 token; every row
        // sharing that token is updated.
        final String _query = "\n"
                + "            UPDATE PaletteRemoveObjectTrackingEntity \n"
                + "            SET lastFailureSystemTime=?,\n"
                + "                lastFailureBootTime=?\n"
                + "            WHERE token=?\n"
                + "        ";
        return _query;
      }
      case 1:
        return "DELETE FROM PaletteStylizationTrackingEntity WHERE id =?";
      case 2:
        return "DELETE FROM MeltevexBotMessageEntity WHERE id=?";
      default:
        // Parameter 1 is the new realId and parameter 2 the id to match.
        return "UPDATE MeltevexSyncEntity SET realId=? WHERE id = ?";
    }
  }
}
