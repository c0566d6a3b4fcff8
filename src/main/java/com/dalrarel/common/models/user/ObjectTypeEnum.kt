package com.dalrarel.common.models.user

/**
 * The possible values for object type
 */
enum class ObjectTypeEnum {
    /**
     * The trailing comma is legal Kotlin, and only these two constants exist.
     */
    CONVENTIONAL,
    COMPATIBLE,
}
