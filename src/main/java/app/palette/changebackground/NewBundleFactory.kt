/*
 * Function object that creates an empty Bundle with initial capacity zero.
 */
package app.palette.changebackground

import android.os.Bundle

internal object NewBundleFactory : () -> Bundle {
    override fun invoke(): Bundle {
        return Bundle(0)
    }
}
