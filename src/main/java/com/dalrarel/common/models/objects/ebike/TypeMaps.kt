/*
 * Enumerates four map types: X20 and X35, plus OTHERS and UNKNOWN.
 */
package com.dalrarel.common.models.objects.ebike

enum class TypeMaps {
    X20, X35, OTHERS, UNKNOWN
}
