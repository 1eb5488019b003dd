/*
 * Supplies the fixed application name through AppInfo's NameProvider interface.
 */
package app.compose

import config.AppInfo

object AppNameProvider : AppInfo.NameProvider {
    override fun getAppName(): String {
        return "Notewave"
    }
}
