/*
 * Fetches the whole tutorial content list from the repository inside a coroutine and reports it
 * through onSuccess, or through onError after printing the stack trace; getInstance is the only
 * way to build one.
 */
package com.dalrarel.sbs.ui.interactor.contents

import com.dalrarel.common.models.contents.TutorialContent
import com.dalrarel.common.persistence.api.contents.ITutorialContentsRepo

class GetTutorialContentsInteract private constructor(private val tContentsRepo: ITutorialContentsRepo) {

    suspend fun execute(onSuccess: (List<TutorialContent>) -> Unit, onError: (Exception) -> Unit) {
        try {
            val tData = tContentsRepo.getTutorialContents()
            // An empty list still goes to onSuccess; only thrown exceptions reach onError.
            onSuccess(tData)
        } catch (ex: Exception) {
            ex.printStackTrace()
            onError(ex)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(tContentsRepo: ITutorialContentsRepo) =
            GetTutorialContentsInteract(tContentsRepo)
    }
}
