/*
 * Holds one app-wide ObservableState, built from DefaultValueSupplier(1) with NeverEqualPolicy and
 * shared by every reader of sharedScope.
 */
package app.permission

import app.state3.NeverEqualPolicy
import app.state3.ObservableState
import app.ui.actions.DefaultValueSupplier

object SharedScopeHolder {

    val sharedScope = ObservableState(DefaultValueSupplier(1), NeverEqualPolicy)
}
