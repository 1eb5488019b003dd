package app.quanomex.dao;

import ai.ralrevia.app.utils.data.db.ViraDb_Impl;

import app.state4.QuanomexItemEntity;

public final class ProcessedInsertAdapter extends I5.h_2 {
  public final QuanomexDaoImpl dao;

  public ProcessedInsertAdapter(QuanomexDaoImpl dao, ViraDb_Impl database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String b() {
    return "INSERT OR REPLACE INTO `QuanomexProcessedEntity` (`id`,`title`,`text`,`originalText`,`createdAt`,`filePath`,`isSeen`,`type`,`requestId`,`feedbackSent`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void d(androidx.sqlite.db.SupportSQLiteStatement sqlStatement, Object o) {
    final QuanomexItemEntity entity = (QuanomexItemEntity) o;
    // Placeholders are 1-based and must follow the column order in the INSERT text; adding a
    // column means updating both.
    sqlStatement.F(1,entity.id);
    sqlStatement.F(2,entity.title);
    sqlStatement.F(3,entity.text);
    sqlStatement.F(4,entity.originalText);
    sqlStatement.h0(5,entity.createdAt);
    sqlStatement.F(6,entity.filePath);
    final int _tmp;
    _tmp = entity.isSeen ? 1 : 0;
    sqlStatement.h0(7,_tmp);
    final String _tmp_1;
    // Each enum value is stored under its own name, so stringToProcessState can read it back; a
    // new enum value needs a case both here and there or writes fail.
    switch (entity.type) {
      case Finished: {
        _tmp_1 = "Finished";
      } break;
      case NotFound: {
        _tmp_1 = "NotFound";
      } break;
      case Unknown: {
        _tmp_1 = "Unknown";
      } break;
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + entity.type);
      }
    }
    sqlStatement.F(8,_tmp_1);
    sqlStatement.F(9,entity.requestId);
    final int _tmp_2;
    _tmp_2 = entity.feedbackSent ? 1 : 0;
    sqlStatement.h0(10,_tmp_2);
  }
}
