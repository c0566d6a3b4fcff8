/*
 * When an object sync succeeds, asks MyObjectsViewModel to check the e-bike's status using the
 * diagnosed VIN and the connection's device address.
 */
package com.dalrarel.sbs.ui.features.main

import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.sbs.ui.viewmodels.ebike.MyObjectsViewModel

/**
 * Checks the e-bike status once its object was synced.
 */
internal class ObjectSyncStateChecker(private val myObjectsViewModel: MyObjectsViewModel)
    : (MyObjectsViewModel.ObjectSyncState?) -> Unit {
        override fun invoke(value: MyObjectsViewModel.ObjectSyncState?) {
            // Null and all other sync states are ignored.
            if (value is MyObjectsViewModel.ObjectSyncState.SyncObjectSuccessState) {
                Ebike.apply {
                    // If diagnosis has no VIN, no check is made.
                    diagnosis.diagnosisData?.vinNumber?.let { vin ->
                        myObjectsViewModel.checkStatus(vin, connection.connectionData.deviceAddress)
                    }
                }
            }
        }
    }
