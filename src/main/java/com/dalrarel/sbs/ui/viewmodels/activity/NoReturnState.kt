/*
 * A two-state flag, active or deactivated, with no data in either state.
 */
package com.dalrarel.sbs.ui.viewmodels.activity

sealed class NoReturnState {
    object OnActiveState : NoReturnState()
    object OnDeactivateState : NoReturnState()
}
