// Stand-in for the Metrix attribution SDK (ir.metrix.attribution, named ir.dorravo.attribution in the
// decompiled tree), which no reachable registry serves (Maven Central has no ir.metrix artifacts). Only
// what the app calls: setPushToken, which hands the FCM token to Metrix; here the last token is kept in
// memory and nothing is sent anywhere.
package ir.metrix.attribution

object MetrixAttribution {
    @Volatile
    var lastPushToken: String? = null
        private set

    @JvmStatic
    fun setPushToken(token: String) {
        lastPushToken = token
    }
}
