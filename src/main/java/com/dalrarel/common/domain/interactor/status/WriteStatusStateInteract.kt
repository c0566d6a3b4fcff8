/*
 * Turns RxBus STATUS_UPDATE events into callback calls, passing the status data currently held by
 * Ebike.installationConfiguration rather than anything carried in the event.
 */
package com.dalrarel.common.domain.interactor.status

import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.installation.InstallationConfiguration
import com.dalrarel.common.models.objects.ebike.installation.StatusData
import com.dalrarel.common.utils.RxBus

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class WriteStatusStateInteract(val onUpdateState: (StatusData) -> Unit) {
    var disposable: Disposable? = null

    fun subscribe() {
        // A new subscription is made only when none is live, so repeated subscribe calls do not
        // register duplicate listeners.
        if (disposable == null || disposable?.isDisposed == true) {
            disposable = RxBus.listen(InstallationConfiguration.Events::class.java)
                    .subscribeOn(Schedulers.io())
                    .filter { event -> event == InstallationConfiguration.Events.STATUS_UPDATE }
                    .subscribe {
                        onUpdateState(Ebike.installationConfiguration.statusData)
                    }
        }
    }

    fun unSubscribe() {
        // The disposed handle stays in the field; the next subscribe sees isDisposed and creates a
        // fresh subscription.
        disposable?.dispose()
    }

}
