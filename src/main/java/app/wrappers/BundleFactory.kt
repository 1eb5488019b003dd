/*
 * Supplies an empty Bundle, created with initial capacity zero, as a no-argument function.
 */
package app.wrappers

import android.os.Bundle

object BundleFactory : () -> Bundle {
    override fun invoke(): Bundle = Bundle(0)
}
