/*
 * Looks up one tutorial by the numeric id carried in Params through the injected repository. It
 * delivers the result to the success callback, or prints any exception and hands it to the error
 * callback.
 */
package com.dalrarel.common.domain.interactor.contents

import com.dalrarel.common.models.contents.TutorialContent
import com.dalrarel.common.persistence.api.contents.ITutorialContentsRepo
import kotlin.jvm.JvmStatic

class GetTutorialContentsByIdInteract private constructor(private val tContentsRepo: ITutorialContentsRepo) {

    companion object {
        @JvmStatic
        fun getInstance(tContentsRepo: ITutorialContentsRepo) =
            GetTutorialContentsByIdInteract(tContentsRepo)
    }

    suspend fun execute(
        params: Params,
        onSuccess: (TutorialContent) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {

            val id = params.id
            val retorno = this.tContentsRepo.getTutorialContentsById(id)
            // A throw from onSuccess is caught here too and also reported through onError.
            onSuccess(retorno)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    /**
     * Carries the tutorial id given to execute.
     */
    data class Params(val id: Int)

}
