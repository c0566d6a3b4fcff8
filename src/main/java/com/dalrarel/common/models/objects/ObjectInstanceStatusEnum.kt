/*
 * Enumerates the five values ObjectInstance.status can hold besides null.
 */
package com.dalrarel.common.models.objects

enum class ObjectInstanceStatusEnum{
    FACTORY,
    TRANSIT,
    SOLD,
    ALERT,
    LOCKED
}
