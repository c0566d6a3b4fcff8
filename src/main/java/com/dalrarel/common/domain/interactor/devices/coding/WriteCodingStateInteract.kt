/*
 * Bridges RxBus installation-configuration events to a callback: subscribe listens for
 * CODING_UPDATE events and passes the current shared codingData to onUpdateState, and unSubscribe
 * disposes that subscription.
 */
package com.dalrarel.common.domain.interactor.devices.coding

import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.installation.CodingData
import com.dalrarel.common.models.objects.ebike.installation.InstallationConfiguration
import com.dalrarel.common.utils.RxBus

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class WriteCodingStateInteract(val onUpdateState: (CodingData) -> Unit) {
    var disposable: Disposable? = null
    fun subscribe() {
        // A new subscription is created only when none exists or the previous one was disposed, so
        // repeated subscribe calls do not register duplicate listeners.
        if (disposable == null || disposable?.isDisposed == true) {
            disposable = RxBus.listen(InstallationConfiguration.Events::class.java)
                    .subscribeOn(Schedulers.io())
                    .filter {
                        it == InstallationConfiguration.Events.CODING_UPDATE
                    }
                    .subscribe {
                        onUpdateState(Ebike.installationConfiguration.codingData)
                    }
        }
    }

    fun unSubscribe() {
        disposable?.dispose()
    }
}
