/*
 * Fetches one tutorial content item by id from the repository inside a coroutine and hands it to
 * onSuccess; any Exception is printed and passed to onError. The constructor is private, so
 * instances come from getInstance.
 */
package com.dalrarel.sbs.ui.interactor.contents

import com.dalrarel.common.models.contents.TutorialContent
import com.dalrarel.common.persistence.api.contents.ITutorialContentsRepo

class GetTutorialContentsByIdInteract private constructor(private val tContentsRepo: ITutorialContentsRepo) {

    suspend fun execute(params: Params, onSuccess: (TutorialContent) -> Unit, onError: (Exception) -> Unit) {
        try {
            val tData = tContentsRepo.getTutorialContentsById(params.id)
            // If onSuccess itself throws an Exception, the catch below also runs, so onError can
            // be called after onSuccess.
            onSuccess(tData)
        } catch (ex: Exception) {
            ex.printStackTrace()
            onError(ex)
        }
    }

    data class Params(val id: Int)

    companion object {
        @JvmStatic
        fun getInstance(tContentsRepo: ITutorialContentsRepo) =
            GetTutorialContentsByIdInteract(tContentsRepo)
    }
}
