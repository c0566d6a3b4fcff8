/*
 * Writes a coding string to the e-bike as a secure operation built on
 * AbstractSecureOperationInteract: the start hook checks that the shared installation
 * configuration is idle and begins listening for coding updates, the execute hook sends the
 * encoded WriteCodingCmd over BLE, and the finish hook resets shared state and stops listening.
 * Completion is reported only when a later CODING_UPDATE event carries a FAIL or SUCCESS status.
 */
package com.dalrarel.common.domain.interactor.devices.coding

import android.util.Log

import com.dalrarel.common.domain.core.actions.connect.ConnectHelper
import com.dalrarel.common.domain.interactor.devices.secure.AbstractSecureOperationInteract
import com.dalrarel.common.domain.interactor.devices.secure.StartSecureSessionInteract
import com.dalrarel.common.models.enums.BleDeviceTypeEnum
import com.dalrarel.common.models.objects.diagnosis.DeviceTypeEnum
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.installation.CodingData
import com.dalrarel.common.models.objects.ebike.installation.WriteCodingStatusEnum
import com.dalrarel.common.protocol.defaultprotocol.command.WriteCodingCmd

class WriteCodingInteract private constructor(
        startSecureSessionInteract: StartSecureSessionInteract
) : AbstractSecureOperationInteract<WriteCodingInteract.Params>(startSecureSessionInteract) {
    private val TAG = "INSTALL_CONF"
    companion object {
        @JvmStatic
        fun getInstance(startSecureSessionInteract: StartSecureSessionInteract) = WriteCodingInteract(startSecureSessionInteract)
    }

    data class Params(val deviceType: DeviceTypeEnum, val coding: String) : AbstractSecureOperationInteract.ISecureOperationParams

    /**
     * Lazy so the listener, bound to onUpdateCodingState, is created only on the first start; the
     * same instance is reused afterwards, and its subscribe ignores repeat calls while a
     * subscription is live.
     */
    private val writeCodingStateInteract: WriteCodingStateInteract by lazy { WriteCodingStateInteract(::onUpdateCodingState) }
    /**
     * Guards the finish hook so cleanup runs once per started operation, and not at all if the
     * start hook threw.
     */
    private var operationStarted = false
    override fun onStartSecureOperation() {
        Log.d(TAG, "onStartSecureOperation CALLED")
        if (Ebike.installationConfiguration.codingData.status != WriteCodingStatusEnum.FREE)
            // Thrown before operationStarted is set, so a rejected start leaves the running
            // operation's shared state untouched.
            throw  IllegalStateException("A write coding operation is going on, please wait until this completed")

        operationStarted = true
        writeCodingStateInteract.subscribe()
    }

    override suspend fun onExecuteSecureOperation(params: Params) {
        Log.d(TAG, "onExecuteSecureOperation CALLED")
        ConnectHelper.sendCommand(BleDeviceTypeEnum.EBIKE, WriteCodingCmd(params.coding, params.deviceType).encode())
    }

    override fun onFinishSecureOperation() {
        Log.d(TAG, "onFinishSecureOperation CALLED")
        if (!operationStarted) return
        operationStarted = false
        Ebike.diagnosis.resetDiagnosisDeviceTree()
        Ebike.installationConfiguration.onFinishWriteCoding()
        writeCodingStateInteract.unSubscribe()
    }

    internal fun onUpdateCodingState(codingData: CodingData) {
        Log.d(TAG, "onUpdateCodingState CALLED ${codingData.status.name}")
        when (codingData.status) {
            WriteCodingStatusEnum.FAIL -> onCompleteFail()
            WriteCodingStatusEnum.SUCCESS -> onCompleteSuccess()
            else -> {}
        }
    }
}
