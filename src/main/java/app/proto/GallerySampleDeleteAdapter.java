package app.proto;

import palette.background.GallerySampleEntity;

/**
 * Deletes gallery samples matched by smallImageUrl. Every row with that URL is removed.
 */
public final class GallerySampleDeleteAdapter extends I5.h_2 {
  public GallerySampleDeleteAdapter(I5.o_2 database) {
    super(database);
  }

  @Override
  public final String b() {
    return "DELETE FROM `PaletteChangeBackgroundGallerySampleEntity` WHERE `smallImageUrl` = ?";
  }

  @Override
  public final void d(N5.e_2 statement, Object item) {
    statement.F(1, ((GallerySampleEntity) item).smallImageUrl);
  }
}
