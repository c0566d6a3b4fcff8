/*
 * Fetches a page of news contents from the injected repository in two styles over the same source.
 * invoke returns a Resource that wraps the list on success, and it maps any Exception to
 * IgnoredError, so the original cause is lost. execute instead hands either the list or the
 * exception to callbacks. Both are suspending and must run inside a coroutine.
 */
package com.dalrarel.sbs.ui.interactor.contents

import android.util.Log

import com.dalrarel.common.domain.utils.AppError
import com.dalrarel.common.domain.utils.Resource
import com.dalrarel.common.models.contents.NewsContent
import com.dalrarel.common.persistence.api.contents.INewContentsRepo

import javax.inject.Inject

import kotlin.jvm.JvmStatic

class GetNewContentsInteract
    @Inject
    constructor(private val tContentsRepo: INewContentsRepo) {

        operator suspend fun invoke(
            offset: Int,
            limit: Int? = null,
            getEbikeNews: Boolean = false,
        ): Resource<List<NewsContent>> =
            try {
                val news = tContentsRepo.getNewContents(offset, limit, getEbikeNews)
                Log.d("DEBUG_NEWS", "offset = $offset and newsSize = ${news.size}")
                Resource.Success(news)
            } catch (ex: Exception) {
                ex.printStackTrace()
                Resource.Error(appError = AppError.IgnoredError)
            }

        suspend fun execute(
            offset: Int,
            limit: Int? = null,
            onSuccess: (List<NewsContent>) -> Unit,
            onError: (Exception) -> Unit,
        ) {
            try {
                // Unlike invoke, this call does not pass getEbikeNews, so the repository's own
                // default for that parameter applies.
                val contents = tContentsRepo.getNewContents(offset, limit)
                onSuccess(contents)
            } catch (ex: Exception) {
                ex.printStackTrace()
                onError(ex)
            }
        }

        companion object {
            @JvmStatic
            fun getInstance(tContentsRepo: INewContentsRepo): GetNewContentsInteract {
                return GetNewContentsInteract(tContentsRepo)
            }
        }
    }
