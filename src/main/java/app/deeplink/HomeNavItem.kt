/*
 * Singleton item whose a() override reports the fixed name Home.
 */
package app.deeplink

object Home : z2.a_2.a_3 {
    override fun a(): String = "Home"
}
