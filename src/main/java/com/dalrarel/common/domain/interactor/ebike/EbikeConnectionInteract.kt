/*
 * Relays ebike connection-state changes from the app-wide RxBus to the updateConnection callback
 * given at construction. subscribeToEbikeConnectionIfNotYet keeps at most one live subscription,
 * unSubscribe ends it, and a later subscribe call opens a fresh one.
 */
package com.dalrarel.common.domain.interactor.ebike

import android.util.Log

import com.dalrarel.common.models.objects.ConnectionData
import com.dalrarel.common.models.objects.ebike.Connection
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.utils.RxBus

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class EbikeConnectionInteract(
    val updateConnection: (connectionData: ConnectionData) -> Unit

) {

    /**
     * Holds the live bus subscription; it stays non-null after dispose.
     */
    var ebikeConnectionDisposable: Disposable? = null

    fun subscribeToEbikeConnectionIfNotYet() {
        // Because the field is not cleared on dispose, the isDisposed check is what lets a
        // subscribe call after unSubscribe listen again.
        if (ebikeConnectionDisposable == null || ebikeConnectionDisposable!!.isDisposed) {

            ebikeConnectionDisposable = RxBus.listen(Connection.Events::class.java)
                .subscribeOn(Schedulers.io())
                .filter { event -> event == Connection.Events.CONNECTION_STATE_CHANGE }
                .subscribe {
                    Log.v(
                        "LOGCONNECT",
                        "ConnectionStateChanged " + Ebike.connection.connectionData.connectionState.name
                    )

                    // The data is read from the shared Ebike.connection at delivery time rather
                    // than from the event, so the callback sees the latest state.
                    updateConnection(Ebike.connection.connectionData)
                }
        }
    }

    fun unSubscribe() {

        ebikeConnectionDisposable?.dispose()
    }
}
