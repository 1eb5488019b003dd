/*
 * Copies onboarding completion flags into one DataStore under new keys, reading two older
 * DataStore keys and three flags from legacy SharedPreferences. A boolean in migrationPrefs
 * controls the whole process. DataStore asks shouldMigrate, runs migrate to build the new
 * preferences, and then calls cleanUp, which sets that flag and deletes the legacy flags.
 */
package app.utils.data

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.utils.orFalse

/**
 * Migrates the onboarding data once.
 */
class OnboardingMigration(
    private val legacyPrefs: SharedPreferences,
    private val migrationPrefs: SharedPreferences
) : DataMigration<Preferences> {
    /**
     * Runs after migrate, so the legacy flags have already been copied when they are removed here.
     * The two older DataStore keys are left in place.
     */
    override suspend fun cleanUp() {
        migrationPrefs.edit {
            putBoolean("onboarding_helper_migration_done", true)
        }
        legacyPrefs.edit {
            remove("talravio_onBoarding_completed")
            remove("melririx_onboarding_completed")
            remove("cyraro_onboarding_completed")
        }
    }

    /**
     * Ignores currentData, so only the done flag decides. Migration therefore repeats every time
     * DataStore opens until cleanUp has written that flag.
     */
    override suspend fun shouldMigrate(currentData: Preferences): Boolean {
        return !migrationPrefs.getBoolean("onboarding_helper_migration_done", false)
    }

    override suspend fun migrate(currentData: Preferences): MutablePreferences {
        val preferences = currentData.toMutablePreferences()
        val anegarOnboarding = preferences[booleanPreferencesKey("main_on_boarding_Key")].orFalse()
        val quanomexO = preferences[booleanPreferencesKey("on_boarding_completed")].orFalse()

        // A legacy flag that was never written reads as false, so its new key is set to false.
        val talravioOnboarding = legacyPrefs.getBoolean("talravio_onBoarding_completed", false)
        val melririxOnboarding = legacyPrefs.getBoolean("melririx_onboarding_completed", false)
        val cyraroOnboarding = legacyPrefs.getBoolean("cyraro_onboarding_completed", false)

        // migrate
        preferences[booleanPreferencesKey("appOnboardingCompleted")] =
            anegarOnboarding
        preferences[booleanPreferencesKey("quanomexOnboardingCompleted")] =
            quanomexO
        preferences[booleanPreferencesKey("talravioOnboardingCompleted")] =
            talravioOnboarding
        preferences[booleanPreferencesKey("cyraroOnboardingCompleted")] =
            cyraroOnboarding
        preferences[booleanPreferencesKey("melririxOnboardingCompleted")] =
            melririxOnboarding

        return preferences
    }

}
