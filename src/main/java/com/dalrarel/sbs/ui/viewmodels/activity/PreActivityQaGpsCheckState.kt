/*
 * The three singleton states of the pre-activity GPS QA check: started, cancelled or succeeded.
 */
package com.dalrarel.sbs.ui.viewmodels.activity

sealed class PreActivityQaGpsCheckState {
    object OnStartedState : PreActivityQaGpsCheckState()
    object OnCancelledState : PreActivityQaGpsCheckState()
    object OnSuccessState : PreActivityQaGpsCheckState()
}
