/*
 * Loads one news content item by id from the injected repository and delivers it through callbacks
 * instead of a return value. execute is suspending, so it must be called from a coroutine. The
 * repository result goes to onSuccess; any Exception is printed and then passed to onError.
 */
package com.dalrarel.sbs.ui.interactor.contents

import com.dalrarel.common.models.contents.NewsContent
import com.dalrarel.common.persistence.api.contents.INewContentsRepo

import javax.inject.Inject

import kotlin.jvm.JvmStatic

class GetNewContentsByIdInteract @Inject constructor(
    private val newContentsRepo: INewContentsRepo
) {

    data class Params(
        val id: Int
    )

    suspend fun execute(
        params: Params,
        onSuccess: (NewsContent) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            val newContent = newContentsRepo.getNewContentsById(params.id)
            onSuccess(newContent)
        } catch (ex: Exception) {
            ex.printStackTrace()
            onError(ex)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(newContentsRepo: INewContentsRepo): GetNewContentsByIdInteract {
            return GetNewContentsByIdInteract(newContentsRepo)
        }
    }
}
