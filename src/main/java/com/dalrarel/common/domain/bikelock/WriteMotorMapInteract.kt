/*
 * Sends one engine-map write to the bike and turns the reply into success or error on
 * resultDeferred. The reply arrives on RxBus as a SingleCommandResponse. timedTask first notifies
 * Ebike.engineMapsConf and then issues the write. observeResult listens for the matching answer.
 */
package com.dalrarel.common.domain.bikelock

import com.dalrarel.common.domain.core.extension.command
import com.dalrarel.common.domain.interactor.common.CommandWithTimeoutInteract
import com.dalrarel.common.domain.utils.Resource
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.EngineMapsConf.SingleCommandResponse
import com.dalrarel.common.models.objects.ebike.IEngineMapData
import com.dalrarel.common.utils.RxBus
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CompletableDeferred

class WriteMotorMapInteract
private constructor() :
    CommandWithTimeoutInteract<IEngineMapData,Unit> {

    // The timeout in milliseconds supplied through the CommandWithTimeoutInteract contract.
    override val timeoutInMillis: Long = 3000

    override var disposable: Disposable? = null
    override lateinit var resultDeferred: CompletableDeferred<Resource<Unit>>
    override suspend fun timedTask(input: IEngineMapData) {
        Ebike.engineMapsConf.onSendingWriteMapValueTypeCommand()
        Ebike.command().writeEngineMap(input)
    }

    override fun observeResult() {
        // Subscribes only when there is no live subscription. A null disposable gives null !=
        // false, which is true, and a disposed one gives true, so repeated calls do not stack
        // listeners.
        if (disposable?.isDisposed != false) {
            disposable = RxBus.listen(SingleCommandResponse::class.java)
                .subscribeOn(Schedulers.io())
                .subscribe { cmdResult ->
                    when (cmdResult) {
                        // Only the two engine-map responses settle the result; every other
                        // SingleCommandResponse is ignored.
                        SingleCommandResponse.CMD_ENGINE_MAP_OK -> onSuccess(Unit)
                        SingleCommandResponse.CMD_ENGINE_MAP_ER -> onError(message = "Error in writing Motor Map")
                        else -> {}
                    }
                }
        }
    }


    companion object {

        /**
         * Returns a new instance on every call rather than a shared one.
         */
        fun getInstance() = WriteMotorMapInteract()

    }

}
