/*
 * Status values for an ObjectError: active, solved or unknown.
 */
package com.dalrarel.common.models.objects

enum class ObjectErrorStatusEnum {
    ACTIVE, SOLVED, UNKNOWN,
}
