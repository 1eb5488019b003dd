/*
 * Binds a PaletteChangeBackgroundRequestEntity to one Room insert statement with twenty
 * placeholders. bind fills the placeholders in column order, turning the step and the custom image
 * type into strings through the DAO's converters. Every absent optional value is bound as NULL.
 * Each SystemAndBootTime is spread over two adjacent columns, system time first and boot time
 * second.
 */
package app.proto;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import palette.background.PaletteChangeBackgroundRequestEntity;
import app.utils.data.SystemAndBootTime;

public final class RequestEntityInsertionAdapter extends EntityInsertionAdapter {
  public final PaletteChangeBackgroundDaoImpl database;

  /**
   * Keeps the DAO so that bind can reach its converters; the Room database goes to the base
   * adapter, which compiles the query.
   */
  public RequestEntityInsertionAdapter(PaletteChangeBackgroundDaoImpl database, RoomDatabase viraDb) {
    super(viraDb);
    this.database = database;
  }

  @Override  // androidx.room.SharedSQLiteStatement
  public final String createQuery() {
    // INSERT OR REPLACE removes any existing row that would clash on a uniqueness constraint
    // before inserting. The column order here fixes the placeholder indexes that bind must use.
    return "INSERT OR REPLACE INTO `PaletteChangeBackgroundRequestEntity` (`id`,`srcImagePath`,`maskImagePath`,`mode`,`step`,`prompt`,`englishPrompt`,`color`,`customImageType`,`customImageData`,`processedCustomImagePath`,`serverId`,`fileCount`,`requestTrackEstimationTime`,`vqaTrackId`,`vqaEstimationTime`,`requestTrackInsertSystemTime`,`requestTrackInsertBootTime`,`vqaInsertSystemTime`,`vqaInsertBootTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override  // androidx.room.EntityInsertionAdapter
  public final void bind(SupportSQLiteStatement statement, Object object) {
    Integer number;
    SystemAndBootTime requestTrackInsertTime;
    SystemAndBootTime vqaInsertTime;
    PaletteChangeBackgroundRequestEntity entity = (PaletteChangeBackgroundRequestEntity)object;
    // Columns 1 to 5 are bound directly, with no NULL fallback; the step is stored as the string
    // returned by requestModeToString.
    statement.bindString(1, entity.id);
    statement.bindString(2, entity.srcImagePath);
    statement.bindString(3, entity.maskImagePath);
    statement.bindString(4, entity.mode);
    statement.bindString(5, PaletteChangeBackgroundDaoImpl.requestModeToString(this.database, entity.step));
    String text = entity.prompt;
    // Each optional text column follows one pattern: NULL when the field is null, otherwise the
    // string, with text reused for each field.
    if(text == null) {
      statement.bindNull(6);
    }
    else {
      statement.bindString(6, text);
    }

    text = entity.englishPrompt;
    if(text == null) {
      statement.bindNull(7);
    }
    else {
      statement.bindString(7, text);
    }

    text = entity.color;
    if(text == null) {
      statement.bindNull(8);
    }
    else {
      statement.bindString(8, text);
    }

    PaletteChangeBackgroundRequestEntity.RequestSource customImageType = entity.customImageType;
    if(customImageType == null) {
      statement.bindNull(9);
    }
    else {
      // The enum is stored through the DAO's requestSourceToString converter.
      statement.bindString(9, PaletteChangeBackgroundDaoImpl.requestSourceToString(this.database, customImageType));
    }

    text = entity.customImageData;
    if(text == null) {
      statement.bindNull(10);
    }
    else {
      statement.bindString(10, text);
    }

    text = entity.processedCustomImagePath;
    if(text == null) {
      statement.bindNull(11);
    }
    else {
      statement.bindString(11, text);
    }

    text = entity.serverId;
    if(text == null) {
      statement.bindNull(12);
    }
    else {
      statement.bindString(12, text);
    }

    number = entity.fileCount;
    if(number == null) {
      statement.bindNull(13);
    }
    else {
      // Integer columns are widened to long through intValue; for example, a fileCount of 3 binds
      // 3L at index 13.
      statement.bindLong(13, number.intValue());
    }

    number = entity.requestTrackEstimationTime;
    if(number == null) {
      statement.bindNull(14);
    }
    else {
      statement.bindLong(14, number.intValue());
    }

    text = entity.vqaTrackId;
    if(text == null) {
      statement.bindNull(15);
    }
    else {
      statement.bindString(15, text);
    }

    number = entity.vqaEstimationTime;
    if(number == null) {
      statement.bindNull(16);
    }
    else {
      statement.bindLong(16, number.intValue());
    }

    requestTrackInsertTime = entity.requestTrackInsertTime;
    // For example, requestTrackInsertTime fills index 17 with systemTime and index 18 with
    // bootTime. When it is null, both columns become NULL, so the pair is never half-filled.
    if(requestTrackInsertTime != null) {
      statement.bindLong(17, requestTrackInsertTime.systemTime);
      statement.bindLong(18, requestTrackInsertTime.bootTime);
    }
    else {
      statement.bindNull(17);
      statement.bindNull(18);
    }

    vqaInsertTime = entity.vqaInsertTime;
    // The VQA insert time is paired the same way, at indexes 19 and 20.
    if(vqaInsertTime != null) {
      statement.bindLong(19, vqaInsertTime.systemTime);
      statement.bindLong(20, vqaInsertTime.bootTime);
    }
    else {
      statement.bindNull(19);
      statement.bindNull(20);
    }
  }
}
