/*
 * Broadcasts any event object through one shared PublishSubject; a listener receives only events
 * of its requested class published after it subscribes.
 */
package com.dalrarel.common.utils

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object RxBus {
    private val publisher = PublishSubject.create<Any>()

    // Publikování události
    fun publish(event: Any) {
        publisher.onNext(event)
    }

    // Odběr událostí
    fun <T> listen(eventType: Class<T>): Observable<T> {
        return publisher.ofType(eventType)
    }
}
