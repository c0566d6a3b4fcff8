/*
 * Listens on RxBus for Pulsometer.Events and, for each CONNECTION_STATE_CHANGED event, passes the
 * current Pulsometer.connectionData to onUpdateConnectionData, dropping every other event value.
 * subscribe and unSubscribe share the disposable, and stream errors are only logged.
 */
package com.dalrarel.sbs.ui.interactor.hr

import android.util.Log
import com.dalrarel.common.models.heartrate.Pulsometer
import com.dalrarel.common.models.objects.ConnectionData
import com.dalrarel.common.utils.RxBus
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class HrConnectionStateInteract(val onUpdateConnectionData: (ConnectionData) -> Unit) {
    var disposable: Disposable? = null

    fun subscribe() {
        // While a subscription is live this returns early without reassigning, so a second call
        // keeps the single existing listener.
        disposable = if (disposable == null || disposable!!.isDisposed) {
            RxBus.listen(Pulsometer.Events::class.java)
                .subscribeOn(Schedulers.io())
                .filter { event: Pulsometer.Events -> event == Pulsometer.Events.CONNECTION_STATE_CHANGED }
                .subscribe(
                    {
                        // The event itself carries no data used here; the value is read from
                        // Pulsometer when the event is delivered.
                        onUpdateConnectionData(Pulsometer.connectionData)
                    },
                    { throwable -> Log.e("HrConnectionStateInter", "Throwable " + throwable.message) })
        } else return
    }

    fun unSubscribe() {
        disposable?.dispose()
    }
}
