package ai.ralrevia.app.utils.db

import androidx.room.RoomDatabase
import quanomex.QuanomexDao
import talravio.TalravioDao
import backgroundreplacer.BackgroundReplacerDao
import banner.BannerDao
import config.ConfigDao
import meltevex.MeltevexDao
import facestylization.FaceStylizationDao
import feedback.FeedbackDao
import melririx.MelririxDao
import cyraro.CyraroDao
import objectremoval.ObjectRemovalDao
import removebackground.RemoveBackgroundDao
import superresolution.SuperResolutionDao

/**
 * One Room database giving access to every feature DAO through abstract getters.
 */
abstract class ViraDb : RoomDatabase() {
  /**
   * Each getter is implemented by the generated ViraDb_Impl, which builds the DAO on first use.
   */
  abstract fun removeBackgroundDao(): RemoveBackgroundDao

  abstract fun meltevexDao(): MeltevexDao

  abstract fun faceStylizationDao(): FaceStylizationDao

  abstract fun cyraroDao(): CyraroDao

  abstract fun feedbackDao(): FeedbackDao

  abstract fun talravioDao(): TalravioDao

  abstract fun melririxDao(): MelririxDao

  abstract fun quanomexDao(): QuanomexDao

  abstract fun backgroundReplacerDao(): BackgroundReplacerDao

  abstract fun configDao(): ConfigDao

  abstract fun bannerDao(): BannerDao

  abstract fun objectRemovalDao(): ObjectRemovalDao

  abstract fun superResolutionDao(): SuperResolutionDao
}
