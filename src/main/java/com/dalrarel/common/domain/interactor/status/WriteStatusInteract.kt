/*
 * Writes an activation or demo-mode status code to the bike inside a secure session and reports
 * the result when a final status arrives. Start checks that no write is pending, sets
 * operationStarted and subscribes a WriteStatusStateInteract; execute sends the code; finish
 * resets the configuration's write state and unsubscribes. SUCCESS or FAIL updates end the
 * operation through onCompleteSuccess or onCompleteFail.
 */
package com.dalrarel.common.domain.interactor.status

import com.dalrarel.common.domain.core.extension.command
import com.dalrarel.common.domain.interactor.secure.AbstractSecureOperationInteract
import com.dalrarel.common.domain.interactor.secure.StartSecureSessionInteract
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.installation.StatusData
import com.dalrarel.common.models.objects.ebike.installation.WriteStatusEnum

class WriteStatusInteract private constructor(startSecureSessionInteract: StartSecureSessionInteract) : AbstractSecureOperationInteract<WriteStatusInteract.Params>(startSecureSessionInteract) {
    private val TAG = "INSTALL_CONF"

    private val writeStatusStateInteract by lazy {
        WriteStatusStateInteract(::onUpdate)
    }
    private var operationStarted = false

    override fun onStartSecureOperation() {
        // Throws IllegalStateException unless the stored status is NOT_INIT, so a second write
        // cannot begin while one is still pending.
        check(Ebike.installationConfiguration.statusData.status == WriteStatusEnum.NOT_INIT) {
            "A write status operation is going on, please wait until this completed"
        }

        operationStarted = true
        writeStatusStateInteract.subscribe()
    }

    override suspend fun onExecuteSecureOperation(params: Params) {
        Ebike.command().writeStatus(params.status.code)
    }

    override fun onFinishSecureOperation() {
        // Makes finish a no-op if start failed its check or finish already ran, so
        // onFinishWriteStatus and unSubscribe run once per started operation.
        if (!operationStarted) return
        operationStarted = false
        Ebike.installationConfiguration.onFinishWriteStatus()
        writeStatusStateInteract.unSubscribe()
    }

    private fun onUpdate(statusData: StatusData) {
        // Other statuses, such as NOT_INIT, leave the operation waiting for a later update.
        when(statusData.status) {
            WriteStatusEnum.SUCCESS -> onCompleteSuccess()
            WriteStatusEnum.FAIL -> onCompleteFail()
            else -> Unit
        }
    }

    data class Params(val status: StatusEnum) : AbstractSecureOperationInteract.ISecureOperationParams {
        /**
         * code is the integer sent by writeStatus; for example, DEMO_MODE sends 1.
         */
        enum class StatusEnum(val code: Int) {
            ACTIVATED(0), DEMO_MODE(1)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(startSecureSessionInteract: StartSecureSessionInteract): WriteStatusInteract
                = WriteStatusInteract(startSecureSessionInteract)
    }
}
