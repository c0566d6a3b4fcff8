package com.dalrarel.common.models.enums

/**
 * The app aliases (IApplicationAware.appAlias) that share this library.
 */
enum class AppTypeEnum(val value: String) {
    ENDUSER("ENDUSER"),
    DEALER("DEALER")
}
