/*
 * Supplies the SQL for one reused Room statement chosen by kind. Kinds 0 and 1 set
 * markedForSuccessOperation to 1 on a processed remove-object or stylization row by id, and any
 * other value deletes a user message by id; each takes one id at position 1.
 */
package palette.removeobject.data;

public final class MarkSuccessQuery extends androidx.room.SharedSQLiteStatement {
  // selects which of the shared statements this instance runs
  public final int kind;

  public MarkSuccessQuery(androidx.room.RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  public String createQuery() {
    switch (kind) {
      case 0: {
        final String _query = "UPDATE PaletteRemoveObjectProcessedEntity SET markedForSuccessOperation=1 WHERE id=?";
        return _query;
      }
      case 1:
        return "UPDATE PaletteStylizationProcessedEntity SET markedForSuccessOperation=1 WHERE id=?";
      default:
        return "DELETE FROM MeltevexUserMessageEntity WHERE id=?";
    }
  }
}
