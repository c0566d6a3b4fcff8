/*
 * Declares what a bike lock manager exposes: observable loading and lock state, a remote status
 * map keyed by String, and an entry point that runs a lock or unlock for one serial and reports
 * through LiveData.
 */
package com.dalrarel.sbs.managers.bikelock

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

import com.dalrarel.common.models.objects.ObjectInstanceStatusEnum

import java.util.HashMap

import kotlinx.coroutines.flow.StateFlow

interface BikeLockManager {

    fun getConnectedBikeSerial(): String?
    val hasNetworkConnection: Boolean
    val isLoading: StateFlow<Boolean>
    val bikeLockStateFlow: StateFlow<HashMap<String, BikeLockStatus>>
    var remoteBikesStatus: HashMap<String, ObjectInstanceStatusEnum>

    fun startBikeLockFlow(
        serial: String,
        isLocking: Boolean,
        fragment: Fragment
    ): LiveData<Boolean>

    fun getLockStatus(serial: String): BikeLockStatus
}
