/*
 * Defines navigation destinations as subclasses that each hold one shared template instance. The
 * template's route string carries placeholders in braces, and toString gives a display name.
 * Equality and hashing depend only on the subclass, so two instances of one subclass compare equal
 * even when their route strings differ.
 */
package app.navigation4

sealed class Route (val route : String) {
    class LoginMobileRoute(route: String) : Route(route) {
        companion object {
            val instance = LoginMobileRoute("loginMobile_screen?isFirstRun={isFirstRun}")

            /**
             * Fills the template's placeholder, so buildRoute(true) returns
             * "loginMobile_screen?isFirstRun=true".
             */
            fun buildRoute(isFirstRun: Boolean): String {
                return "loginMobile_screen?isFirstRun=$isFirstRun"
            }
        }

        override fun toString(): String {
            return "LoginMobileScreen"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoginMobileRoute) return false

            return true
        }

        /**
         * A fixed value keeps hashing consistent with equals, which ignores the route string.
         */
        override fun hashCode(): Int {
            return -521592306
        }
    }

    class LoginOtpRoute(route: String) : Route(route) {
        companion object {
            val instance = LoginOtpRoute("loginOtp_screen?mobile={mobile}&isFirstRun={isFirstRun}")
        }

        override fun toString(): String {
            return "LoginOtpScreen"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoginOtpRoute) return false

            return true
        }

        override fun hashCode(): Int {
            return -519355113
        }
    }
}
