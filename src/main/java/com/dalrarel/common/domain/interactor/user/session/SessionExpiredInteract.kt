package com.dalrarel.common.domain.interactor.user.session

import com.dalrarel.common.models.user.UserSessionEvents
import com.dalrarel.common.utils.RxBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * SessionExpiredInteract: Used to listen when a session has expired
 * @param onSessionExpired: Callback for listen to session expired event
 */
class SessionExpiredInteract(val onSessionExpired: () -> Unit) {
    var disposable: Disposable? = null

    /**
     * subscribe: Subscribe to RxBus in order to listen to SESSION_EXPIRED event
     */
    fun subscribe() {
        // Subscribes only when nothing is subscribed yet or the last subscription was disposed, so
        // repeated calls never register a second listener.
        if (disposable?.isDisposed != false) {
            val flow: Observable<out UserSessionEvents> =
                RxBus.listen(UserSessionEvents.SESSION_EXPIRED::class.java)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

            disposable = flow.subscribe { onSessionExpired() }
        }
    }

    /**
     * unsubscribe: Dispose RxBus observer
     */
    fun unsubscribe() {
        // The disposed handle is kept, so a later subscribe() sees it as disposed and listens
        // again.
        disposable?.dispose()
    }
}
