/*
 * Reads the e-bike's BLE protocol version and publishes the result as a UIResult through LiveData.
 * On success the version is posted and Ebike marks it as read. A timeout falls back to the EBM
 * version and is still marked read. Any other failure marks the version invalid and disconnects
 * the e-bike. Both failure paths post the error.
 */
package com.dalrarel.sbs.ui.features.main

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.domain.core.actions.connect.ConnectHelper
import com.dalrarel.common.domain.core.extension.setReadBleProtocolVersion
import com.dalrarel.common.domain.interactor.protocol.GetProtocolInteract
import com.dalrarel.common.models.UIResult
import com.dalrarel.common.models.enums.BleDeviceTypeEnum
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.protocol.ProtocolVersions
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {

    internal val _protocolVersion: MutableLiveData<UIResult<String>> = MutableLiveData()
    val protocolVersion: LiveData<UIResult<String>> = _protocolVersion

    /**
     * Each call starts a new coroutine in viewModelScope, which is cancelled when the ViewModel is
     * cleared. The returned Job lets callers cancel or join it.
     */
    fun loadProtocolVersion(): Job = viewModelScope.launch {

        Log.d("VMM :: " + this.javaClass.simpleName + " => ", "MainViewModel getProtocolVersion()")
        GetProtocolInteract.getInstance().execute({ protocolVersion ->
            Ebike.setReadBleProtocolVersion()
            Log.d("VMM :: " + this.javaClass.simpleName + " => ", "PROTOCOL VERSION onSuccess : $protocolVersion")
            _protocolVersion.postValue(UIResult.Success(protocolVersion))
        }, { exception ->
            when (exception) {
                is TimeoutException -> {
                    // A timeout does not end the connection: the EBM version is reported in its
                    // place.
                    Ebike.diagnosis.notifyProtocolVersion(ProtocolVersions.EBM.value)
                    Ebike.setReadBleProtocolVersion()
                }
                else                -> {
                    Ebike.diagnosis.notifyProtocolVersionInvalid()
                    ConnectHelper.disconnect(BleDeviceTypeEnum.EBIKE)
                }
            }
            // postValue can be called from any thread, but when several posts arrive before the
            // main thread runs, only the last one is delivered.
            _protocolVersion.postValue(UIResult.Error(exception))
        })


    }

}
