/*
 * Discards the given id through the DiscardActivityInteract instance for the app, calling
 * onSuccessFunction on success and passing DiscardFromDialogInMonitorErrorHandler for failures.
 */
package com.dalrarel.sbs.ui.features.main.monitor

import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.interactor.activity.DiscardActivityInteract

suspend fun discardFromDialogInMonitor(id: String, onSuccessFunction: () -> Unit) {
    DiscardActivityInteract.getInstance(DalrarelOneApp.INSTANCE).execute(
        id,
        DiscardFromDialogInMonitorSuccessHandler(onSuccessFunction),
        DiscardFromDialogInMonitorErrorHandler
    )
}
