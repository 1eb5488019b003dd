/*
 * Concrete Room database that builds each DAO on first request and returns that same instance
 * afterward. Each lazy field passes the database itself into its DAO constructor, so every DAO
 * works against this one object. The same 34 table names appear, in the same order, in
 * clearAllTables and in the invalidation tracker, so a new table must be added to both lists. The
 * open delegate, an empty auto-migration setup and a type-converter map with an empty list for
 * each DAO complete what Room needs.
 */
package ai.ralrevia.app.utils.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import ai.ralrevia.app.utils.data.db.ViraDb
import quanomex.QuanomexDao
import quanomex.QuanomexDao_Impl
import talravio.TalravioDao
import talravio.TalravioDao_Impl
import backgroundreplacer.BackgroundReplacerDao
import backgroundreplacer.BackgroundReplacerDao_Impl
import banner.BannerDao
import banner.BannerDao_Impl
import config.ConfigDao
import config.ConfigDao_Impl
import meltevex.MeltevexDao
import meltevex.MeltevexDao_Impl
import facestylization.FaceStylizationDao
import facestylization.FaceStylizationDao_Impl
import feedback.FeedbackDao
import feedback.FeedbackDao_Impl
import melririx.MelririxDao
import melririx.MelririxDao_Impl
import cyraro.CyraroDao
import cyraro.CyraroDao_Impl
import kotlin.reflect.KClass
import objectremoval.ObjectRemovalDao
import objectremoval.ObjectRemovalDao_Impl
import removebackground.RemoveBackgroundDao
import removebackground.RemoveBackgroundDao_Impl
import superresolution.SuperResolutionDao
import superresolution.SuperResolutionDao_Impl
import viradb.ViraDbOpenDelegate

class ViraDb_Impl : ViraDb() {
  /**
   * lazy uses its default synchronized mode, so concurrent first calls still create only one
   * QuanomexDao_Impl. Every other DAO field below follows the same pattern.
   */
  private val quanomexDaoLazy: Lazy<QuanomexDao> = lazy {
      QuanomexDao_Impl(this)
  }

  private val talravioDaoLazy: Lazy<TalravioDao> = lazy {
      TalravioDao_Impl(this)
  }

  private val configDaoLazy: Lazy<ConfigDao> = lazy {
      ConfigDao_Impl(this)
  }

  private val meltevexDaoLazy: Lazy<MeltevexDao> = lazy {
      MeltevexDao_Impl(this)
  }

  private val feedbackDaoLazy: Lazy<FeedbackDao> = lazy {
      FeedbackDao_Impl(this)
  }

  private val cyraroDaoLazy: Lazy<CyraroDao> = lazy {
      CyraroDao_Impl(this)
  }

  private val faceStylizationDaoLazy: Lazy<FaceStylizationDao> = lazy {
      FaceStylizationDao_Impl(this)
  }

  private val objectRemovalDaoLazy: Lazy<ObjectRemovalDao> = lazy {
      ObjectRemovalDao_Impl(this)
  }

  private val superResolutionDaoLazy: Lazy<SuperResolutionDao> = lazy {
      SuperResolutionDao_Impl(this)
  }

  private val melririxDaoLazy: Lazy<MelririxDao> = lazy {
      MelririxDao_Impl(this)
  }

  private val removeBackgroundDaoLazy: Lazy<RemoveBackgroundDao> = lazy {
      RemoveBackgroundDao_Impl(this)
  }

  private val backgroundReplacerDaoLazy: Lazy<BackgroundReplacerDao> = lazy {
      BackgroundReplacerDao_Impl(this)
  }

  private val bannerDaoLazy: Lazy<BannerDao> = lazy {
      BannerDao_Impl(this)
  }

  /**
   * Deletes rows from all 34 listed tables through Room's performClear, with true passed as the
   * foreign-key flag. A table missing from this list keeps its rows.
   */
  override fun clearAllTables() {
    super.performClear(true, "QuanomexProcessedEntity", "QuanomexRequestEntity",
        "TalravioRequestEntity", "TalravioProcessedEntity", "ConfigVersionEntity",
        "ConfigVersionReleaseNoteEntity", "ConfigTileEntity", "ConfigMelririxSpeakerEntity",
        "ConfigPaletteBannerEntity", "ConfigPaletteChangeBackgroundGalleryImageEntity",
        "ConfigBannerEntity", "ConfigBooleanFlagsEntity", "MeltevexConversationEntity",
        "MeltevexUserMessageEntity", "MeltevexBotMessageEntity", "MeltevexModelEntity",
        "FeedbackEntity", "CyraroHistoryEntity", "CyraroRequestEntity", "CyraroProcessedEntity",
        "FaceStylizationProcessedEntity", "FaceStylizationRequestEntity",
        "ObjectRemovalProcessedEntity", "ObjectRemovalRequestEntity",
        "SuperResolutionProcessedEntity", "SuperResolutionRequestEntity", "MelririxRequestEntity",
        "MelririxProcessedEntity", "RemoveBackgroundRequestEntity",
        "RemoveBackgroundProcessedEntity", "BackgroundReplacerRequestEntity",
        "BackgroundReplacerProcessedEntity", "BackgroundReplacerHistoryEntity", "BannerEntity")
  }

  /**
   * Room opens the database through the returned delegate, which receives this instance; each call
   * builds a new delegate.
   */
  override fun createOpenDelegate(): RoomOpenDelegate = ViraDbOpenDelegate(this)

  /**
   * Observers are told about changes only for tables named here. The two empty maps mean there are
   * no shadow tables and no views. The list matches clearAllTables name for name.
   */
  override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      mutableMapOf(), mutableMapOf(), "QuanomexProcessedEntity",
      "QuanomexRequestEntity", "TalravioRequestEntity", "TalravioProcessedEntity",
      "ConfigVersionEntity", "ConfigVersionReleaseNoteEntity", "ConfigTileEntity",
      "ConfigMelririxSpeakerEntity", "ConfigPaletteBannerEntity",
      "ConfigPaletteChangeBackgroundGalleryImageEntity", "ConfigBannerEntity",
      "ConfigBooleanFlagsEntity", "MeltevexConversationEntity", "MeltevexUserMessageEntity",
      "MeltevexBotMessageEntity", "MeltevexModelEntity", "FeedbackEntity", "CyraroHistoryEntity",
      "CyraroRequestEntity", "CyraroProcessedEntity", "FaceStylizationProcessedEntity",
      "FaceStylizationRequestEntity", "ObjectRemovalProcessedEntity", "ObjectRemovalRequestEntity",
      "SuperResolutionProcessedEntity", "SuperResolutionRequestEntity", "MelririxRequestEntity",
      "MelririxProcessedEntity", "RemoveBackgroundRequestEntity",
      "RemoveBackgroundProcessedEntity", "BackgroundReplacerRequestEntity",
      "BackgroundReplacerProcessedEntity", "BackgroundReplacerHistoryEntity", "BannerEntity")

  /**
   * Each accessor returns the single lazily built instance, so repeated calls give the same
   * object; two calls to superResolutionDao() return identical references.
   */
  override fun superResolutionDao(): SuperResolutionDao = superResolutionDaoLazy.value

  override fun melririxDao(): MelririxDao = melririxDaoLazy.value

  override fun quanomexDao(): QuanomexDao = quanomexDaoLazy.value

  override fun removeBackgroundDao(): RemoveBackgroundDao = removeBackgroundDaoLazy.value

  override fun feedbackDao(): FeedbackDao = feedbackDaoLazy.value

  override fun configDao(): ConfigDao = configDaoLazy.value

  override fun talravioDao(): TalravioDao = talravioDaoLazy.value

  override fun cyraroDao(): CyraroDao = cyraroDaoLazy.value

  override fun backgroundReplacerDao(): BackgroundReplacerDao = backgroundReplacerDaoLazy.value

  override fun bannerDao(): BannerDao = bannerDaoLazy.value

  override fun objectRemovalDao(): ObjectRemovalDao = objectRemovalDaoLazy.value

  override fun faceStylizationDao(): FaceStylizationDao = faceStylizationDaoLazy.value

  override fun meltevexDao(): MeltevexDao = meltevexDaoLazy.value

  /**
   * No automatic migrations are registered. Whatever specs Room passes in, an empty list comes
   * back, so no migration runs from here.
   */
  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns an empty set, so Room requires no AutoMigrationSpec instances when building this
   * database.
   */
  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Maps each of the 13 DAO classes to an empty list, telling Room that none of them needs a type
   * converter. Adding a converter to a DAO means listing it here.
   */
  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(QuanomexDao::class, emptyList())
    _typeConvertersMap.put(TalravioDao::class, emptyList())
    _typeConvertersMap.put(ConfigDao::class, emptyList())
    _typeConvertersMap.put(MeltevexDao::class, emptyList())
    _typeConvertersMap.put(FeedbackDao::class, emptyList())
    _typeConvertersMap.put(CyraroDao::class, emptyList())
    _typeConvertersMap.put(FaceStylizationDao::class, emptyList())
    _typeConvertersMap.put(ObjectRemovalDao::class, emptyList())
    _typeConvertersMap.put(SuperResolutionDao::class, emptyList())
    _typeConvertersMap.put(MelririxDao::class, emptyList())
    _typeConvertersMap.put(RemoveBackgroundDao::class, emptyList())
    _typeConvertersMap.put(BackgroundReplacerDao::class, emptyList())
    _typeConvertersMap.put(BannerDao::class, emptyList())
    return _typeConvertersMap
  }
}
