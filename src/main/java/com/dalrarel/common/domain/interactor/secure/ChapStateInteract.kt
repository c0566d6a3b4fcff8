/*
 * Forwards CHAP updates from the event bus to a callback. subscribe listens for
 * InstallationConfiguration.Events, keeps only CHAP_UPDATE, and passes the current
 * Ebike.installationConfiguration.chapData to onUpdateState.
 */
package com.dalrarel.common.domain.interactor.secure

import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.installation.CHAPData
import com.dalrarel.common.models.objects.ebike.installation.InstallationConfiguration
import com.dalrarel.common.utils.RxBus
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ChapStateInteract (val onUpdateState: (CHAPData) -> Unit ) {

    var disposable: Disposable? = null

    fun subscribe(){
        // Prevents a second live subscription and allows resubscribing after unSubscribe.
        if(disposable == null || disposable?.isDisposed == true) {
            disposable = RxBus.listen(InstallationConfiguration.Events::class.java)
                    .subscribeOn(Schedulers.io())
                    .filter { it == InstallationConfiguration.Events.CHAP_UPDATE }
                    .subscribe {
                        // Reads the shared configuration when the event arrives, because the event
                        // carries no data.
                        onUpdateState(Ebike.installationConfiguration.chapData)
                    }
        }
    }

    fun unSubscribe(){
        // The field is not reset to null, so the isDisposed check in subscribe is what permits
        // resubscribing.
        disposable?.dispose()
    }

}
