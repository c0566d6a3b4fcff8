/*
 * Empty view model with no state, fields or behaviour.
 */
package com.dalrarel.sbs.ui.viewmodels.route

import androidx.lifecycle.ViewModel

class LastRouteViewModel : ViewModel() {

}
