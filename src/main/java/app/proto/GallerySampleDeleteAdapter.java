/*
 * Gives Room the delete statement for gallery sample entities, which removes the rows whose
 * smallImageUrl equals the item's.
 */
package app.proto;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import palette.background.PaletteChangeBackgroundGallerySampleEntity;

public final class GallerySampleDeleteAdapter extends EntityDeletionOrUpdateAdapter {
  public GallerySampleDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `PaletteChangeBackgroundGallerySampleEntity` WHERE `smallImageUrl` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object item) {
    // The item's smallImageUrl fills the single placeholder; an item of any other type fails the
    // cast.
    statement.bindString(1, ((PaletteChangeBackgroundGallerySampleEntity) item).smallImageUrl);
  }
}
