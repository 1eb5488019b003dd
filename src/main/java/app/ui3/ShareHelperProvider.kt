package app.ui3

/**
 * Interface to provide a FileShareHelper
 */
interface ShareHelperProvider {
    /**
     * Lets screens reach a share helper without creating one themselves.
     */
    fun getShareHelper(): FileShareHelper
}
