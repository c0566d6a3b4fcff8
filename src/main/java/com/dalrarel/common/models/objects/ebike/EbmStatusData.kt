/*
 * Keeps the last status, the error codes left unresolved in the session, and a concurrent queue of
 * status changes waiting to be reported.
 */
package com.dalrarel.common.models.objects.ebike

import java.util.concurrent.ConcurrentLinkedQueue

data class EbmStatusData(
    var last: Int? = null,
    val unresolvedErrorsInSession: MutableList<Int> = mutableListOf(),
    val statusChangedPendingToReportQueue: ConcurrentLinkedQueue<Int> = ConcurrentLinkedQueue()
)
