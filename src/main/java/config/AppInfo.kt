/*
 * Groups app identity types; only the name provider is declared.
 */
package config

/**
 * The app's identity as other parts read it; its display name comes through a [NameProvider]
 * (`app.compose.AppNameProvider` supplies the fixed one).
 */
object AppInfo {
    interface NameProvider {
        fun getAppName(): String
    }
}
