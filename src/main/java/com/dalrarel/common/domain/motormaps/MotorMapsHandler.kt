/*
 * Writes engine map data through WriteMotorMapInteract, with three suspend entry points that all
 * funnel into one private routine. Single maps are wrapped in a one-item list. The routine passes
 * each item's write through doWithRetryResource and turns the first Resource.Error into a failed
 * Result that carries the error's text.
 */
package com.dalrarel.common.domain.motormaps

import com.dalrarel.common.domain.bikelock.WriteMotorMapInteract
import com.dalrarel.common.domain.utils.Resource
import com.dalrarel.common.domain.utils.doWithRetryResource
import com.dalrarel.common.models.objects.ebike.EngineMapPoints
import com.dalrarel.common.models.objects.ebike.IEngineMapData

class MotorMapsHandler private constructor(
    private val writeMapInteract: WriteMotorMapInteract
) {
    companion object {
        fun getInstance(): MotorMapsHandler {
            // Each call builds a new handler, so callers do not share one instance.
            return MotorMapsHandler(WriteMotorMapInteract.getInstance())
        }
    }

    suspend fun writeEngineMapX(engineMap: IEngineMapData): Result<Boolean> {
        return writeEngineMaps(listOf(engineMap))
    }

    suspend fun writeEngineMapsDef(listToSave: List<IEngineMapData>): Result<Boolean> {
        return writeEngineMaps(listToSave)
    }

    suspend fun writeEngineMapPoints(engineMap: EngineMapPoints): Result<Boolean> {
        return writeEngineMaps(listOf(engineMap))
    }

    // Writes the maps one by one and stops at the first one that fails
    private suspend fun writeEngineMaps(listToSave: List<IEngineMapData>): Result<Boolean> {
        listToSave.forEach { motorMapData ->
            val writeMapResult = doWithRetryResource(1) {
                writeMapInteract.execute(motorMapData)
            }
            if (writeMapResult is Resource.Error) {
                // Maps already written before the failing one stay written, and later maps are not
                // attempted.
                return Result.failure(Exception(writeMapResult.appError.toString()))
            }
        }

        // An empty list reaches here without any write and still reports success(true).
        return Result.success(true)
    }
}
