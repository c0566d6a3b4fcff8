/*
 * Maps each protocol to the identifier string that FactoryProtocol matches on.
 */
package com.dalrarel.common.protocol

enum class ProtocolVersions( var value: String) {
    DEFAULT("CONF"),
    EBM("EBM"),
    HR("HR"),
    DALRAREL_V100("100"),
    DALRAREL_V102("102")
}
