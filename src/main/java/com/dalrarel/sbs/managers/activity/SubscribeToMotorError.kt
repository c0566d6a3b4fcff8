/*
 * Callable object that handles a Throwable by printing its stack trace.
 */
package com.dalrarel.sbs.managers.activity

internal object SubscribeToMotorError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
