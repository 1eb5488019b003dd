/*
 * Hands each edit event, with its state and callback, to the presenter.
 */
package app.ui.fragment

import app.dispatch.BaseFragment
import app.state3.Applier
import app.state3.EditEvent
import app.state3.RequestStatus

class EditFragment : BaseFragment(0) {
    /**
     * Created once per fragment; every forwarded event reaches this instance.
     */
    val presenter = EditPresenter()

    fun forwardEvent(appState: Applier, event: EditEvent, callback: RequestStatus.Callback) {
        presenter.handle(appState, event, callback)
    }
}
