/*
 * Returns the provider's estimated remaining time; a provider that is not Tracking throws
 * ClassCastException.
 */
package app.ui.actions

import app.actions.UploadState
internal class ItemResultInvoker(val provider: UploadState) : Function0<Any?> {
    override fun invoke(): Any? {
        return (provider as UploadState.Tracking).estimatedRemainingTime()
    }
}
