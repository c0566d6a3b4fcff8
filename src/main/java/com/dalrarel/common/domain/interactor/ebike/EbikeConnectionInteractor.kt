/*
 * Forwards eBike connection-state changes to the supplied callback. Subscribing listens on RxBus
 * for Connection.Events, keeps only CONNECTION_STATE_CHANGE and passes the current
 * Ebike.connection data. A repeat subscribe call does nothing while the earlier subscription is
 * live, and unSubscribe disposes it so the next call creates a fresh one.
 */
package com.dalrarel.common.domain.interactor.ebike

import com.dalrarel.common.models.objects.ConnectionData
import com.dalrarel.common.models.objects.ebike.Connection
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.utils.RxBus
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class EbikeConnectionInteractor(val updateConnection: (data: ConnectionData) -> Unit) {

    var ebikeConnectionDisposable: Disposable? = null

    fun subscribeToEbikeConnectionIfNotYet() {
        if (ebikeConnectionDisposable == null || ebikeConnectionDisposable!!.isDisposed) {
            ebikeConnectionDisposable = RxBus.listen(Connection.Events::class.java)
                .subscribeOn(Schedulers.io())
                .filter { it == Connection.Events.CONNECTION_STATE_CHANGE }
                .subscribe {
                    updateConnection(Ebike.connection.connectionData)
                }
        }
    }

    fun unSubscribe() {
        ebikeConnectionDisposable?.dispose()
    }
}
