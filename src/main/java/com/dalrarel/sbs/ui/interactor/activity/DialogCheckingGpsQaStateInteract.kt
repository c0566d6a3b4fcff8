/*
 * Passes GPS QA dialog events from RxBus to three callbacks supplied by the caller. subscribe
 * starts listening and unSubscribe stops it. Events are delivered on the Android main thread, so
 * the callbacks may touch views.
 */
package com.dalrarel.sbs.ui.interactor.activity

import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.ui.features.main.monitor.DialogCheckingGpsQa
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class DialogCheckingGpsQaStateInteract(val onStartCheckingGpsQa: () -> Unit,
                                       val onFinishedGpsQaSuccessfully: () -> Unit,
                                       val onCancelGpsQa: () -> Unit) {

    var disposable: Disposable? = null

    fun subscribe() {
        // Subscribes only when there is no subscription yet or the last one was disposed. Repeated
        // calls therefore don't register the callbacks twice, while a call after unSubscribe
        // listens again.
        if (disposable?.isDisposed != false) {
            disposable = RxBus.listen(DialogCheckingGpsQa.Event::class.java)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Each of the three events maps to exactly one callback.
                        when (it) {
                            DialogCheckingGpsQa.Event.START -> onStartCheckingGpsQa.invoke()
                            DialogCheckingGpsQa.Event.FINISH_SUCCESS -> onFinishedGpsQaSuccessfully.invoke()
                            DialogCheckingGpsQa.Event.FINISH_CANCEL -> onCancelGpsQa.invoke()
                        }

                    }
        }
    }

    fun unSubscribe() {
        disposable?.dispose()
    }
}
