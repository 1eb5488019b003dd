package app.login.otp

/** What the OTP screen hands to its [EventHandler]. */
sealed interface ScopeAction {
    /** The code was accepted: the user is signed in. */
    data object OtpVerified : ScopeAction
}
