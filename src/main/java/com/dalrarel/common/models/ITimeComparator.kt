package com.dalrarel.common.models

/**
 * Allows to compare two objects by their time value.
 */
interface ITimeComparator {
    /**
     * Return time value (in millis) that can be compared with other objects.
     */
    val timeInMillis: Long
}
