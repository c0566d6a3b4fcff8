/*
 * Listens on RxBus for ConnectableObjectModel events and, on OBJECT_MODEL_UPDATED, hands the
 * current Ebike object model to the callback on the Android main thread. subscribe and unSubscribe
 * bracket the listening, and disposable holds the one live subscription.
 */
package com.dalrarel.common.domain.interactor.objects

import com.dalrarel.common.models.objects.ConnectableObjectModel
import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.utils.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ObjectModelInteract(
    val onObjectModelUpdated: (objectInstance: ObjectInstance) -> Unit
) {
    var disposable: Disposable? = null

    fun subscribe() {
        // A new subscription is made only when none exists or the last one was disposed, so
        // repeated calls add no duplicate listeners.
        if (disposable == null || disposable?.isDisposed == true) {
            disposable = RxBus
                .listen(ConnectableObjectModel.Events::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it == ConnectableObjectModel.Events.OBJECT_MODEL_UPDATED }
                .subscribe {
                    // A null model is skipped, so the callback never receives null.
                    Ebike.objectModel.model?.let { objectModel->
                        onObjectModelUpdated(objectModel)
                    }
                }
        }
    }

    fun unSubscribe() {
        // The field is left set, but subscribe's isDisposed check lets a later call resubscribe.
        this.disposable?.dispose()
    }
}
