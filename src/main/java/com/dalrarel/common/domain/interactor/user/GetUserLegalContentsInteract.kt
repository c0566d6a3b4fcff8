/*
 * Fetches the list of legal contents from the user repository. The list is either returned
 * directly, with repository exceptions propagating, or delivered through success and error
 * callbacks.
 */
package com.dalrarel.common.domain.interactor.user

import com.dalrarel.common.models.LegalContent
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.commons.exception.repository.RepoNoResultException

class GetUserLegalContentsInteract private constructor(private val userRepo: IUserRepo) {

    // Public Method

    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun execute() = userRepo.getLegalContents()

    suspend fun execute(
        onSuccess: (List<LegalContent>) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            // Because onSuccess is invoked inside the try, a failure in the caller's handler is
            // reported to onError too.
            onSuccess(execute())
        } catch (ex: Exception) {
            ex.printStackTrace()
            onError(ex)
        }
    }

    // Companion

    companion object {
        @JvmStatic
        fun getInstance(userRepo: IUserRepo): GetUserLegalContentsInteract =
            GetUserLegalContentsInteract(userRepo)
    }
}
