/*
 * Two-value state for the no-return warning: active or deactivated.
 */
package com.dalrarel.sbs.ui.viewmodels.route

sealed class NoReturnState {
    object OnActiveState : NoReturnState()
    object OnDeactivateState : NoReturnState()
}
