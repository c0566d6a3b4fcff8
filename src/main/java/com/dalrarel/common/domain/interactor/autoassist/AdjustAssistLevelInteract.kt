/*
 * Passes a relative assist-level value to the e-bike command interface and reports the outcome
 * either through callbacks or as a Result. getInstance builds a new instance on every call.
 */
package com.dalrarel.common.domain.interactor.autoassist

import com.dalrarel.common.domain.core.extension.command
import com.dalrarel.common.models.objects.ebike.Ebike

class AdjustAssistLevelInteract private constructor() {
    data class Params(
            val assistLevel: Int
    )

    companion object {
        @JvmStatic
        fun getInstance(): AdjustAssistLevelInteract {
            return AdjustAssistLevelInteract()
        }
    }

    fun execute(params: Params, onSuccess: () -> Unit, onError: () -> Unit) {
        try {
            Ebike.command().sendAssistLevelRelative(params.assistLevel)
            onSuccess.invoke()
        } catch (e: Exception) {
            onError.invoke()
        }
    }

    fun execute(params: Params): Result<Unit> =
        try {
            Ebike.command().sendAssistLevelRelative(params.assistLevel)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
}
