/*
 * Declares the database as an abstract RoomDatabase subclass with twelve abstract functions, each
 * returning one DAO or data-source type. A concrete subclass must give every function a body.
 * Adding a new DAO here means adding another abstract function that such a subclass then has to
 * override.
 */
package ai.ralrevia.app.utils.data.db

import androidx.room.RoomDatabase
import app.quanomex.dao.QuanomexDao
import app.talravio.data.TalravioDao
import app.home.data.ChangelogSource
import app.config.dao.ConfigApi
import app.meltevex.dao.MeltevexDao
import app.palette.data.PaletteEnhancementDao
import app.proto.PaletteChangeBackgroundDao
import melririx.MelririxDao
import app.cyraro.data.CyraroDataSource
import palette.removeobject.data.PaletteRemoveObjectDao
import dao.PaletteRemoveBackgroundDao
import palette.stylization.data.PaletteStylizationDao

/**
 * Holds no state of its own; each member is only a function for a subclass to override.
 */
abstract class ViraDb : RoomDatabase() {
  abstract fun removeBackgroundDao(): PaletteRemoveBackgroundDao

  abstract fun meltevexDao(): MeltevexDao

  abstract fun paletteStylizationDao(): PaletteStylizationDao

  abstract fun cyraroDao(): CyraroDataSource

  abstract fun paletteEnhancementDao(): PaletteEnhancementDao

  abstract fun talravioDao(): TalravioDao

  abstract fun melririxDao(): MelririxDao

  abstract fun quanomexDao(): QuanomexDao

  abstract fun paletteChangeBackgroundDao(): PaletteChangeBackgroundDao

  abstract fun configDao(): ConfigApi

  abstract fun homeDao(): ChangelogSource

  abstract fun paletteRemoveObjectDao(): PaletteRemoveObjectDao
}
