package palette.removeobject.data;

import chat.model.UserMessageEntity;

import app.utils.data.SystemAndBootTime;
import app.palette.removeobject.PaletteRemoveObjectTrackingEntity;

public final class PaletteInsertionAdapter extends I5.h_2 {
  // 0 inserts remove-object tracking rows, any other value user chat messages
  public final int kind;

  public PaletteInsertionAdapter(androidx.room.RoomDatabase __db, int kind) {
    super(__db);
    this.kind = kind;
  }

  @Override
  public String b() {
    switch (kind) {
      case 0:
        // OR REPLACE overwrites an existing row with the same key instead of failing.
        return "INSERT OR REPLACE INTO `PaletteRemoveObjectTrackingEntity` (`id`,`token`,`inputImagePath`,`inputMaskPath`,`processEstimation`,`targetHeight`,`targetWidth`,`mode`,`insertSystemTime`,`insertBootTime`,`lastFailureSystemTime`,`lastFailureBootTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      default:
        return "INSERT OR REPLACE INTO `MeltevexUserMessageEntity` (`id`,`createdAt`,`text`,`conversationId`,`realId`) VALUES (?,?,?,?,?)";
    }
  }

  @Override
  public void d(N5.e_2 statement, Object item) {
    switch (kind) {
      case 0: {
        final PaletteRemoveObjectTrackingEntity entity = (PaletteRemoveObjectTrackingEntity) item;
        statement.F(1, entity.getId());
        statement.F(2, entity.getToken());
        statement.F(3, entity.getInputImagePath());
        statement.F(4, entity.getInputMaskPath());
        // A null estimation is bound as SQL NULL so it reads back as null rather than 0.
        if (entity.getProcessEstimation() == null) {
          statement.H0(5);
        } else {
          statement.h0(5, entity.getProcessEstimation());
        }
        statement.h0(6, (long) entity.getTargetHeight());
        statement.h0(7, (long) entity.getTargetWidth());
        statement.F(8, entity.getMode());
        final SystemAndBootTime _tmpInsertAt = entity.getInsertAt();
        statement.h0(9, _tmpInsertAt.getSystemTime());
        statement.h0(10, _tmpInsertAt.getBootTime());
        final SystemAndBootTime _tmpLastFailure = entity.getLastFailure();
        // A missing lastFailure writes NULL to both columns, which the readers turn back into
        // null.
        if (_tmpLastFailure != null) {
          statement.h0(11, _tmpLastFailure.getSystemTime());
          statement.h0(12, _tmpLastFailure.getBootTime());
        } else {
          statement.H0(11);
          statement.H0(12);
        }
        return;
      }
      // Every kind other than 0 casts the item to UserMessageEntity; a mismatched item throws
      // ClassCastException.
      default: {
        final UserMessageEntity message = (UserMessageEntity) item;
        statement.F(1, message.getId());
        statement.h0(2, message.getCreatedAt());
        statement.F(3, message.getText());
        statement.F(4, message.getConversationId());
        statement.F(5, message.getRealId());
        return;
      }
    }
  }
}
