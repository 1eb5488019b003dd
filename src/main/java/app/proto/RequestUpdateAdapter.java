package app.proto;

import ai.ralrevia.app.utils.data.db.ViraDb_Impl;

import palette.background.PaletteChangeBackgroundRequestEntity;

/**
 * Updates a request row found by its current id. Because id is also set, the key can change only
 * if it matches itself.
 */
public final class RequestUpdateAdapter extends I5.h_2 {
  public final PaletteChangeBackgroundDaoImpl dao;

  public RequestUpdateAdapter(PaletteChangeBackgroundDaoImpl dao, ViraDb_Impl database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String b() {
    return "UPDATE OR ABORT `PaletteChangeBackgroundRequestEntity` SET `id` = ?,`srcImagePath` = ?,`maskImagePath` = ?,`mode` = ?,`step` = ?,`prompt` = ?,`englishPrompt` = ?,`color` = ?,`customImageType` = ?,`customImageData` = ?,`processedCustomImagePath` = ?,`serverId` = ?,`fileCount` = ?,`requestTrackEstimationTime` = ?,`vqaTrackId` = ?,`vqaEstimationTime` = ?,`requestTrackInsertSystemTime` = ?,`requestTrackInsertBootTime` = ?,`vqaInsertSystemTime` = ?,`vqaInsertBootTime` = ? WHERE `id` = ?";
  }

  @Override
  public final void d(N5.e_2 statement, Object item) {
    final PaletteChangeBackgroundRequestEntity entity = (PaletteChangeBackgroundRequestEntity) item;
    statement.F(1, entity.id);
    statement.F(2, entity.srcImagePath);
    statement.F(3, entity.maskImagePath);
    statement.F(4, entity.mode);
    final String _tmp;
    // The step is always written, with no null branch, in line with the readers that require it.
    _tmp = PaletteChangeBackgroundDaoImpl.requestModeToString(this.dao, entity.step);
    statement.F(5, _tmp);
    if (entity.prompt == null) {
      statement.H0(6);
    } else {
      statement.F(6, entity.prompt);
    }
    if (entity.englishPrompt == null) {
      statement.H0(7);
    } else {
      statement.F(7, entity.englishPrompt);
    }
    if (entity.color == null) {
      statement.H0(8);
    } else {
      statement.F(8, entity.color);
    }
    if (entity.customImageType == null) {
      statement.H0(9);
    } else {
      final String _tmp_1;
      _tmp_1 = PaletteChangeBackgroundDaoImpl.requestSourceToString(this.dao, entity.customImageType);
      statement.F(9, _tmp_1);
    }
    if (entity.customImageData == null) {
      statement.H0(10);
    } else {
      statement.F(10, entity.customImageData);
    }
    if (entity.processedCustomImagePath == null) {
      statement.H0(11);
    } else {
      statement.F(11, entity.processedCustomImagePath);
    }
    if (entity.serverId == null) {
      statement.H0(12);
    } else {
      statement.F(12, entity.serverId);
    }
    if (entity.fileCount == null) {
      statement.H0(13);
    } else {
      statement.h0(13, entity.fileCount.intValue());
    }
    if (entity.requestTrackEstimationTime == null) {
      statement.H0(14);
    } else {
      statement.h0(14, entity.requestTrackEstimationTime.intValue());
    }
    if (entity.vqaTrackId == null) {
      statement.H0(15);
    } else {
      statement.F(15, entity.vqaTrackId);
    }
    if (entity.vqaEstimationTime == null) {
      statement.H0(16);
    } else {
      statement.h0(16, entity.vqaEstimationTime.intValue());
    }
    // The time pairs are written together, either both values or both NULL, which matches how the
    // readers rebuild them.
    if (entity.requestTrackInsertTime != null) {
      statement.h0(17, entity.requestTrackInsertTime.systemTime);
      statement.h0(18, entity.requestTrackInsertTime.bootTime);
    } else {
      statement.H0(17);
      statement.H0(18);
    }
    if (entity.vqaInsertTime != null) {
      statement.h0(19, entity.vqaInsertTime.systemTime);
      statement.h0(20, entity.vqaInsertTime.bootTime);
    } else {
      statement.H0(19);
      statement.H0(20);
    }
    // The WHERE parameter reuses the entity id, so the row is matched by the same id that is
    // written to it.
    statement.F(21, entity.id);
  }
}
