/*
 * Fetches the whole tutorial list from the injected repository and passes it to the success
 * callback. Any exception is printed and handed to the error callback, so Exceptions do not escape
 * execute.
 */
package com.dalrarel.common.domain.interactor.contents

import com.dalrarel.common.models.contents.TutorialContent
import com.dalrarel.common.persistence.api.contents.ITutorialContentsRepo
import kotlin.jvm.JvmStatic

class GetTutorialContentsInteract private constructor(private val tContentsRepo: ITutorialContentsRepo) {

    companion object {
        @JvmStatic
        fun getInstance(tContentsRepo: ITutorialContentsRepo) =
            GetTutorialContentsInteract(tContentsRepo)
    }

    suspend fun execute(
        onSuccess: (List<TutorialContent>) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            val retorno = this.tContentsRepo.getTutorialContents()
            // Both the repository call and onSuccess sit in the try, so either failing ends in
            // onError.
            onSuccess(retorno)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

}
