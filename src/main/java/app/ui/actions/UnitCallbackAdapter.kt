/*
 * Ignores the tracking state it receives and just invokes the captured done callback.
 */
package app.ui.actions

import app.actions.UploadState

class UnitCallbackAdapter(val onDone: DoneCallback) : Function1<UploadState.Tracking, Unit> {
    override fun invoke(it: UploadState.Tracking) {
        onDone.invoke()
    }
}
