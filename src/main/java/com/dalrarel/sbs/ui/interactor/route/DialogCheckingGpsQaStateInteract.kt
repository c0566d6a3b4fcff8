/*
 * Turns DialogCheckingGpsQa.Event messages from RxBus into calls to the three callbacks given at
 * construction. subscribe opens one listener that is subscribed on the io scheduler and delivers
 * on the Android main thread, and unSubscribe disposes it. subscribe can be called again
 * afterwards to listen anew.
 */
package com.dalrarel.sbs.ui.interactor.route

import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.ui.features.main.monitor.DialogCheckingGpsQa
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class DialogCheckingGpsQaStateInteract(
    val onStartCheckingGpsQa: () -> Unit,
    val onFinishedGpsQaSuccessfully: () -> Unit,
    val onCancelGpsQa: () -> Unit,
) {

    var disposable: Disposable? = null

    fun subscribe() {
        // A second call while a live subscription exists does nothing, so each event is not
        // delivered twice.
        if (disposable == null || disposable!!.isDisposed) {
            disposable = RxBus.listen(DialogCheckingGpsQa.Event::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    when (it) {
                        DialogCheckingGpsQa.Event.START -> {
                            onStartCheckingGpsQa()
                        }
                        DialogCheckingGpsQa.Event.FINISH_SUCCESS -> {
                            onFinishedGpsQaSuccessfully()
                        }
                        DialogCheckingGpsQa.Event.FINISH_CANCEL -> {
                            onCancelGpsQa()
                        }
                        else -> Unit
                    }
                }
        }
    }

    fun unSubscribe() {
        // The disposed object is kept, so the next subscribe sees it as disposed and creates a new
        // subscription.
        disposable?.dispose()
    }

}
