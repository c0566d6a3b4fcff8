/*
 * Forwards CHAP updates to a callback. It listens for installation configuration events on the
 * bus, keeps only CHAP_UPDATE, and on each one passes the current chap data read from Ebike's
 * installation configuration.
 */
package com.dalrarel.common.domain.interactor.devices.secure

import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.installation.CHAPData
import com.dalrarel.common.models.objects.ebike.installation.InstallationConfiguration
import com.dalrarel.common.utils.RxBus
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ChapStateInteract(val onUpdateState: (CHAPData) -> Unit) {

    var disposable: Disposable? = null

    fun subscribe() {
        // A new subscription is made only when none is live, so repeated subscribe calls add no
        // duplicate listener, while a call after unSubscribe subscribes again.
        if (disposable == null || disposable?.isDisposed == true) {
            disposable = RxBus.listen(InstallationConfiguration.Events::class.java)
                .subscribeOn(Schedulers.io())
                .filter { it == InstallationConfiguration.Events.CHAP_UPDATE }
                .subscribe {
                    onUpdateState(Ebike.installationConfiguration.chapData)
                }
        }
    }

    fun unSubscribe() {
        disposable?.dispose()
    }
}
