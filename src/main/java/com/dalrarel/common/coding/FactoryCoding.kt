/*
 * Picks the coding connector for a protocol version string. DALRAREL_V102 and EBM each get their
 * own connector, and any other string falls back to Coding102Connector; every call builds a new
 * connector.
 */
package com.dalrarel.common.coding

import com.dalrarel.common.coding.v102.Coding102Connector
import com.dalrarel.common.coding.x35.CodingX35Connector
import com.dalrarel.common.protocol.ProtocolVersions

object FactoryCoding {

    fun getCodingByProtocol(protocolVersion: String) : ICoding {
        return when (protocolVersion) {
            ProtocolVersions.DALRAREL_V102.value -> Coding102Connector()

            ProtocolVersions.EBM.value -> CodingX35Connector()

            else -> {
                Coding102Connector()
            }
        }
    }
    
}
