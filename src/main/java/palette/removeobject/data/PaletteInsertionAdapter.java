/*
 * Binds entities to an INSERT OR REPLACE statement for Room's insertion adapter; kind, fixed at
 * construction, chooses both the target table and how bind reads the item. createQuery and bind
 * must agree: kind 0 writes twelve remove-object tracking columns, and any other kind writes five
 * user message columns. The item passed to bind must be of the class that matches kind, or the
 * cast fails.
 */
package palette.removeobject.data;

import chat.model.UserMessageEntity;

import app.utils.data.SystemAndBootTime;
import app.palette.removeobject.PaletteRemoveObjectTrackingEntity;

public final class PaletteInsertionAdapter extends androidx.room.EntityInsertionAdapter {
  // 0 inserts remove-object tracking rows, any other value user chat messages
  public final int kind;

  public PaletteInsertionAdapter(androidx.room.RoomDatabase __db, int kind) {
    super(__db);
    this.kind = kind;
  }

  @Override
  public String createQuery() {
    switch (kind) {
      case 0:
        // A row whose key conflicts with an existing one replaces it rather than raising a
        // constraint error.
        return "INSERT OR REPLACE INTO `PaletteRemoveObjectTrackingEntity` (`id`,`token`,`inputImagePath`,`inputMaskPath`,`processEstimation`,`targetHeight`,`targetWidth`,`mode`,`insertSystemTime`,`insertBootTime`,`lastFailureSystemTime`,`lastFailureBootTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      default:
        return "INSERT OR REPLACE INTO `MeltevexUserMessageEntity` (`id`,`createdAt`,`text`,`conversationId`,`realId`) VALUES (?,?,?,?,?)";
    }
  }

  @Override
  public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
    switch (kind) {
      case 0: {
        final PaletteRemoveObjectTrackingEntity entity = (PaletteRemoveObjectTrackingEntity) item;
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getToken());
        statement.bindString(3, entity.getInputImagePath());
        statement.bindString(4, entity.getInputMaskPath());
        // processEstimation is nullable, so a missing estimate is stored as SQL NULL instead of
        // being unboxed.
        if (entity.getProcessEstimation() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getProcessEstimation());
        }
        statement.bindLong(6, entity.getTargetHeight());
        statement.bindLong(7, entity.getTargetWidth());
        statement.bindString(8, entity.getMode());
        // insertAt is read without a null check and fills columns 9 and 10.
        final SystemAndBootTime _tmpInsertAt = entity.getInsertAt();
        statement.bindLong(9, _tmpInsertAt.systemTime);
        statement.bindLong(10, _tmpInsertAt.bootTime);
        final SystemAndBootTime _tmpLastFailure = entity.getLastFailure();
        // A missing last failure writes NULL to both columns. TrackingEntityByIdQuery and
        // TrackingEntityListQuery turn that pair back into a null value only when both columns are
        // NULL.
        if (_tmpLastFailure != null) {
          statement.bindLong(11, _tmpLastFailure.systemTime);
          statement.bindLong(12, _tmpLastFailure.bootTime);
        } else {
          statement.bindNull(11);
          statement.bindNull(12);
        }
        return;
      }
      default: {
        final UserMessageEntity message = (UserMessageEntity) item;
        statement.bindString(1, message.getId());
        statement.bindLong(2, message.getCreatedAt());
        statement.bindString(3, message.getText());
        statement.bindString(4, message.getConversationId());
        statement.bindString(5, message.getRealId());
        return;
      }
    }
  }
}
