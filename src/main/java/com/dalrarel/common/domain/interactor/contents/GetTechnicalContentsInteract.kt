/*
 * Loads the technical manual list from the injected repository and passes it to the success
 * callback, or passes any exception to the error callback.
 */
package com.dalrarel.common.domain.interactor.contents

import com.dalrarel.common.models.contents.ManualContent
import com.dalrarel.common.persistence.api.contents.IManualContentsRepo
import kotlin.jvm.JvmStatic

class GetTechnicalContentsInteract private constructor(private val tContentsRepo: IManualContentsRepo) {

    companion object {
        /**
         * Each call builds a fresh interactor around the given repository.
         */
        @JvmStatic
        fun getInstance(tContentsRepo: IManualContentsRepo) =
            GetTechnicalContentsInteract(tContentsRepo)
    }

    suspend fun execute(
        onSuccess: (List<ManualContent>) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            val retorno = this.tContentsRepo.getTechnicalContents()
            // This runs inside the try, so a throw from onSuccess also ends in onError.
            onSuccess(retorno)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

}
