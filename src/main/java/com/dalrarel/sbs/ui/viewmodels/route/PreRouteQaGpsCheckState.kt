/*
 * States of the pre-route GPS QA check: started, cancelled or succeeded.
 */
package com.dalrarel.sbs.ui.viewmodels.route

sealed class PreRouteQaGpsCheckState {
    object OnStartedState : PreRouteQaGpsCheckState()
    object OnCancelledState : PreRouteQaGpsCheckState()
    object OnSuccessState : PreRouteQaGpsCheckState()
}
