/*
 * Picks the message protocol implementation that matches a version identifier string.
 */
package com.dalrarel.common.protocol

import com.dalrarel.common.protocol.defaultprotocol.ProtocolDefault
import com.dalrarel.common.protocol.ebm.ProtocolEbm
import com.dalrarel.common.protocol.heartRate.ProtocolHR
import com.dalrarel.common.protocol.dalrarel.v100.ProtocolV100
import com.dalrarel.common.protocol.dalrarel.v102.ProtocolV102

object FactoryProtocol {
    fun getProtocol(protocolVersion: String): IProtocol {
        // Matches on the exact strings in ProtocolVersions and builds a new instance on each call;
        // any other string, such as "101", falls back to ProtocolDefault.
        return when (protocolVersion) {
            ProtocolVersions.DEFAULT.value -> ProtocolDefault()
            ProtocolVersions.HR.value -> ProtocolHR()
            ProtocolVersions.EBM.value -> ProtocolEbm()
            ProtocolVersions.DALRAREL_V100.value -> ProtocolV100()
            ProtocolVersions.DALRAREL_V102.value -> ProtocolV102()
            else -> ProtocolDefault()
        }
    }
}
