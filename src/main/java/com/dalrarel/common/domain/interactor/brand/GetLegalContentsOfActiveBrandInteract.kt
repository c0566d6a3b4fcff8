/*
 * Suspends on the brand repository for the active brand's legal contents and delivers the list to
 * onSuccess, or any Exception to onError.
 */
package com.dalrarel.common.domain.interactor.brand

import com.dalrarel.common.models.LegalContent
import com.dalrarel.common.persistence.api.brand.IBrandRepo

class GetLegalContentsOfActiveBrandInteract private constructor(
    private val brandRepo: IBrandRepo
) {
    companion object {
        @JvmStatic
        fun getInstance(brandRepo: IBrandRepo): GetLegalContentsOfActiveBrandInteract =
            GetLegalContentsOfActiveBrandInteract(brandRepo)
    }

    suspend fun execute(
        onSuccess: (legalContent: List<LegalContent>) -> Unit,
        onError: (exception: Exception) -> Unit
    ) {
        try {
            // Because onSuccess runs inside the try, a failure in the caller's handler also ends
            // up in onError.
            onSuccess.invoke(brandRepo.getLegalContentsOfActiveBrand())
        } catch (e: Exception) {
            e.printStackTrace()
            onError.invoke(e)
        }
    }
}
