/*
 * Keeps the latest EbmData and queues status changes for reporting. Whether a status is processed
 * depends on Ebike.diagnosis.
 */
package com.dalrarel.common.models.objects.ebike

import android.util.Log
import com.dalrarel.common.utils.RxBus

class Ebm {

    enum class Events {
        NEW_VALUES,
        STATUS_CHANGED
    }

    var ebmData: EbmData? = null
    var ebmStatus = EbmStatusData()

    fun reset() {
        ebmData = null
        ebmStatus = EbmStatusData()
    }

    fun update(ebmData: EbmData) {
        this.ebmData = ebmData
        updateStatus(ebmData.status)

        RxBus.publish(Events.NEW_VALUES)
    }

    /**
     * Runs only while diagnosis data exists and is valid. A changed nonzero status that is already
     * unresolved this session is not queued again, and 0 clears the set. For 5, 7, 5, only the
     * first two are queued; for 5, 0, 5, all three are. STATUS_CHANGED is published even when the
     * status is unchanged.
     */
    private fun updateStatus(status: Int) {
        Ebike.diagnosis.diagnosisData?.let {
            if(it.isValid) {
                if(ebmStatus.last == null || ebmStatus.last != status) {
                    ebmStatus.last = status

                    if(status != 0 && ebmStatus.unresolvedErrorsInSession.contains(status)) {
                        // don't notify
                    } else {
                        Log.d("AEA-955", "Status Changed -> $status")
                        if (status == 0) {
                            ebmStatus.unresolvedErrorsInSession.clear()
                        } else {
                            ebmStatus.unresolvedErrorsInSession.add(status)
                        }

                        ebmStatus.statusChangedPendingToReportQueue.offer(status)
                    }
                }
                RxBus.publish(Events.STATUS_CHANGED)
            }
        }
    }

}
