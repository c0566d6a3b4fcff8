/*
 * Prints the stack trace of any motor stream error it receives.
 */
package com.dalrarel.sbs.managers.route

import io.reactivex.functions.Consumer

object MotorErrorConsumer : Consumer<Throwable> {

    override fun accept(e: Throwable?) {
        e?.printStackTrace()
    }
}
