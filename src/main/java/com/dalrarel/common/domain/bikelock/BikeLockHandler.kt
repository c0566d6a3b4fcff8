/*
 * Defines one suspend operation that locks or unlocks a bike's motor assistance for a serial, and
 * a factory that picks the implementation from a protocol string. Callers get a Result whose
 * failure carries the error.
 */
package com.dalrarel.common.domain.bikelock

import android.content.Context
import com.dalrarel.common.protocol.ProtocolVersions

interface BikeLockHandler {

    suspend fun lockBikeAssistance(serial:String,lock:Boolean):Result<Boolean>

    companion object {
        // Only DALRAREL_V102 uses CodingLockHandler; EBM and any other or unknown protocol string use
        // MotorMapsLockHandler.
        fun getInstance(protocol: String, context: Context): BikeLockHandler =
            when {
                protocol == ProtocolVersions.DALRAREL_V102.value -> CodingLockHandler.getInstance(context)
                protocol == ProtocolVersions.EBM.value -> MotorMapsLockHandler.getInstance()
                else -> MotorMapsLockHandler.getInstance()
            }
    }

}
