/*
 * Routes alert scheduler events from the RxBus to two callbacks by event type. subscribe listens
 * only when there is no live subscription, so repeated calls add no second listener; unSubscribe
 * disposes it, which lets a later subscribe start a new one.
 */
package com.dalrarel.sbs.ui.interactor.alert

import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.managers.alerts.AlertFinished
import com.dalrarel.sbs.managers.alerts.AlertStarted
import com.dalrarel.sbs.managers.alerts.IAlertSchedulerEvent

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

internal class AlertSchedulerEventInteract(val onAlertStarted: (alertStarted: AlertStarted) -> Unit,
                                  val onAlertFinished: (alertFinished: AlertFinished) -> Unit) {

    var disposable: Disposable? = null

    fun subscribe() {
        if (disposable?.isDisposed != false) {
            disposable = RxBus.listen(IAlertSchedulerEvent::class.java).subscribeOn(Schedulers.io()).subscribe {

                // Other IAlertSchedulerEvent types match neither branch and are ignored.
                when (it) {
                    is AlertStarted -> onAlertStarted(it)
                    is AlertFinished -> onAlertFinished(it)
                }
            }
        }
    }

    fun unSubscribe() {
        disposable?.dispose()
    }
}
