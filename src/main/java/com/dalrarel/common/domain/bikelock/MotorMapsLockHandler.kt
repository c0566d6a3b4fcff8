/*
 * Locks or unlocks motor assistance by writing engine maps 1, 2 and 3, each with power 0 to lock
 * or 100 to unlock. Only after every write succeeds does it request assist level 0. Each map write
 * goes through WriteMotorMapInteract inside doWithRetryResource, and the first failure stops the
 * sequence. The assist change runs on the IO dispatcher. The factory wires both interactors into a
 * fresh handler.
 */
package com.dalrarel.common.domain.bikelock

import com.dalrarel.common.domain.interactor.autoassist.AdjustAssistLevelInteract
import com.dalrarel.common.domain.utils.Resource
import com.dalrarel.common.domain.utils.doWithRetryResource
import com.dalrarel.common.models.objects.ebike.EngineMapValue
import com.dalrarel.common.models.objects.ebike.IEngineMapData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MotorMapsLockHandler private constructor(
    internal val writeMapInteract: WriteMotorMapInteract,
    private val adjustAssistLevelInteract: AdjustAssistLevelInteract,
) : BikeLockHandler {

    override suspend fun lockBikeAssistance(serial: String, lock: Boolean): Result<Boolean> {
        val newMaps =
            listOf(
                EngineMapValue(
                    1,
                    false,
                    if (lock) POWER_LOCKED else POWER_UNLOCKED
                ),
                EngineMapValue(
                    2,
                    false,
                    if (lock) POWER_LOCKED else POWER_UNLOCKED
                ),
                EngineMapValue(
                    3,
                    false,
                    if (lock) POWER_LOCKED else POWER_UNLOCKED
                )
            )

        // The maps are written in list order, and the first one that still errors ends the call
        // with a failure. Maps after it are not written, so a failed call can leave some maps
        // already changed.
        val writeValuesRes = writeEngineMaps(newMaps)
        //set assist to 0 so motor stops

        if(writeValuesRes.isSuccess)
            // Assist level 0 is requested only when all three maps were written.
            adjustAssistLevel(0)

        return writeValuesRes

    }

    private suspend fun writeEngineMaps(listToSave: List<IEngineMapData>): Result<Boolean> {

        listToSave.forEach { engineMap ->

            val res = doWithRetryResource(3) {
                writeMapInteract.execute(engineMap)
            }

            when (res) {
                is Resource.Error -> {
                    // This returns from writeEngineMaps itself, not just from the forEach lambda,
                    // so the remaining maps are skipped. The failure message is the string form of
                    // appError.
                    return Result.failure(Exception("${res.appError}"))
                }

                else -> {}
            }

        }

        return Result.success(true)
    }

    private suspend fun adjustAssistLevel(assistLevel: Int): Result<Boolean> {
        // The interactor call runs on Dispatchers.IO. Its own success or failure is mapped to
        // Result.success(true) or to a failure with a fixed message.
        return withContext(Dispatchers.IO) {
            val res =
                adjustAssistLevelInteract.execute(AdjustAssistLevelInteract.Params(assistLevel))
            if (res.isSuccess)
                Result.success(true)
            else {
                Result.failure(Exception("Error @BikeCodingLockManager -> adjustAssistLevel"))
            }
        }

    }

    companion object {

        /**
         * These are the power values put into every engine map: 0 when locked, 100 when unlocked.
         */
        const val POWER_LOCKED: Int = 0
        const val POWER_UNLOCKED: Int = 100
        /**
         * Builds a new handler on each call. Its write interactor is also new, because
         * WriteMotorMapInteract.getInstance constructs one every time.
         */
        fun getInstance(): MotorMapsLockHandler {
            val writeMapInteract = WriteMotorMapInteract.getInstance()
            val adjustAssistLevelInteract = AdjustAssistLevelInteract.getInstance()
            return MotorMapsLockHandler(
                writeMapInteract = writeMapInteract,
                adjustAssistLevelInteract = adjustAssistLevelInteract

            )
        }
    }


}
