/*
 * Extension functions on PackageManager that call the typed-flags overloads on Android 13
 * (TIRAMISU) and later, and the deprecated int-flag overloads on older versions. The int flags are
 * widened to Long for the typed wrappers. An installed-package check is built on the package-info
 * helper.
 */
package ir.dorravo.utils.common

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build

fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(
            packageName,
            PackageManager.PackageInfoFlags.of(flags.toLong())
        )
    } else {
        @Suppress("DEPRECATION")
        getPackageInfo(packageName, flags)
    }

@Throws(PackageManager.NameNotFoundException::class)
fun PackageManager.getApplicationInfoCompat(packageName: String, flags: Int): ApplicationInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getApplicationInfo(
            packageName,
            PackageManager.ApplicationInfoFlags.of(flags.toLong())
        )
    } else {
        @Suppress("DEPRECATION")
        getApplicationInfo(packageName, flags)
    }

fun PackageManager.queryIntentActivitiesCompat(intent: Intent, flags: Int): List<ResolveInfo> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        queryIntentActivities(
            intent,
            PackageManager.ResolveInfoFlags.of(flags.toLong())
        )
    } else {
        @Suppress("DEPRECATION")
        queryIntentActivities(intent, flags)
    }

fun PackageManager.isPackageInstalledOnDevice(packageName: String): Boolean =
    null != this.getLaunchIntentForPackage(packageName) || try {
        getPackageInfoCompat(packageName, 1)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    } catch (e: SecurityException) {
        false
    }
