/*
 * Each constant carries its analytics name as a fixed string, so renaming a constant does not
 * change what analytics report.
 */
package app.tutorial

/**
 * The app's onboarding tutorials, as the analytics name them.
 */
enum class Tutorial(val analyticsName: String) {
    HomeOnboarding("home_onboarding"),
    MelririxOnboarding("melririx_onboarding"),
    QuanomexOnboarding("quanomex_onboarding"),
}
