/*
 * Fixed set of drive system codes; valueOf matches names case-sensitively.
 */
package com.dalrarel.common.models.objects

enum class ObjectInstanceDriveSystemEnum {
    BEB,
    LEGEND,
    BH,
    RMT,
    X20,
    X30,
    X35,
    M20,
    M40
}
