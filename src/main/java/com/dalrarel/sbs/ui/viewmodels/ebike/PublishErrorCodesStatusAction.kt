/*
 * Reports an e-bike's latest error code to the server, batching distinct codes and throttling
 * sends. The flag sendingErrorCodes is set on entry. It is cleared here when nothing is sent, or
 * by the publish handlers once a request ends. Those handlers also move currentErrorCodes into
 * lastErrorCodesSent.
 */
package com.dalrarel.sbs.ui.viewmodels.ebike

import android.content.Context
import android.util.Log
import com.dalrarel.common.domain.interactor.objects.PublishMeErrorCodesStatusInteract
import com.dalrarel.common.models.objects.ebike.DiagnosisData
import com.dalrarel.common.models.objects.ebike.EbmStatusData
import com.dalrarel.common.persistence.api.errorcodes.IObjectErrorCodesManagementRepo
import com.dalrarel.common.utils.ServiceLocator

internal suspend fun MyObjectsViewModel.publishErrorCodesStatusAction(
    ebmStatusData: EbmStatusData,
    serial: String,
    context: Context,
    diagnosis: DiagnosisData,
) {
    // Nothing happens when there is no last code, when the serial fails the VIN format check, or
    // while a send is in flight.
    ebmStatusData.last?.let { errorCode ->
        val errCode = errorCode.toInt()
        if (DiagnosisData.isFormatVinValid(serial)) {
            // While a request is in flight, codes arriving here are dropped, not queued.
            if (!sendingErrorCodes) {
                sendingErrorCodes = true
                this@publishErrorCodesStatusAction.manageErrorCodesPendingToNotify(
                    context,
                    errCode,
                    diagnosis
                )
                val currentTime = System.currentTimeMillis()
                // Duplicates are skipped, so the batch holds distinct codes.
                if (!currentErrorCodes.contains(errCode)) {
                    currentErrorCodes.add(errCode)
                }
                // Order is ignored, so [3, 7] and [7, 3] count as equal. If the last send was [3]
                // and the batch is [3], nothing is sent; a batch of [3, 7] is sent if the time
                // window allows.
                if (currentErrorCodes.isNotEmpty() && currentErrorCodes.sorted() != lastErrorCodesSent.sorted()) {
                    // Changed codes are sent at most once every 20 seconds
                    if (lastDateSentErrorCodes == null ||
                        currentTime - (lastDateSentErrorCodes
                            ?: 0) > 20000L
                    ) {
                        // The timestamp is taken before the request, so even a failed send starts
                        // a new 20-second window.
                        lastDateSentErrorCodes = currentTime
                        Log.d(TAG, "Sending errors to server: $currentErrorCodes")
                        // The repository is fetched from the service locator by its class name on
                        // every send, and the cast throws if another type is registered under that
                        // name.
                        PublishMeErrorCodesStatusInteract.getInstance(
                            objectErrorCodesManagementRepo = ServiceLocator.get(
                                IObjectErrorCodesManagementRepo::class.toString()
                            ) as IObjectErrorCodesManagementRepo
                        ).execute(
                            PublishMeErrorCodesStatusInteract.Params(
                                serial = serial,
                                codes = currentErrorCodes
                            ),
                            onSuccess = PublishErrorCodesSuccessHandler(this@publishErrorCodesStatusAction),
                            onError = PublishErrorCodesErrorHandler(this@publishErrorCodesStatusAction),
                        )
                    } else {
                        // Example: last send at 100000 ms and now 115000 ms gives 15000, not over
                        // 20000, so the batch is held back and stays in currentErrorCodes for a
                        // later call.
                        sendingErrorCodes = false
                        Log.d(
                            TAG,
                            "Error codes has changed but time slot has not passed -> Not sent"
                        )
                    }
                } else {
                    sendingErrorCodes = false
                    Log.d(TAG, "Error codes are the same -> Not sent")
                }
            }
        }
    }
}
