/*
 * Records one auto-assist operation: its time, confirmation state, type and requested assist
 * level.
 */
package com.dalrarel.common.models.autoassist

import com.dalrarel.common.models.ITimeComparator

// classe que representa uma operação básica
data class LastOperationData(

    var ts: Long = 0L,
    var isConfirmed: Boolean = false,
    val type: AutoAssistOperationTypeEnum,
    val assistLevelRequested: Int
): ITimeComparator {

    /**
     * Time-based comparisons through ITimeComparator use ts.
     */
    override val timeInMillis: Long get() = ts

}
