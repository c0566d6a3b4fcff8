/*
 * Suspends on the brand repository to fetch the active brand and hands it, possibly null, to
 * onSuccess.
 */
package com.dalrarel.common.domain.interactor.brand

import com.dalrarel.common.models.brand.Brand
import com.dalrarel.common.persistence.api.brand.IBrandRepo

class GetActiveBrandInteract private constructor(
    private val brandRepo: IBrandRepo
) {
    companion object {
        @JvmStatic
        fun getInstance(brandRepo: IBrandRepo): GetActiveBrandInteract =
            GetActiveBrandInteract(brandRepo)
    }

    suspend fun execute(
        onSuccess: (brand: Brand?) -> Unit,
        onError: (exception: Exception) -> Unit
    ) {
        try {
            // An Exception thrown inside onSuccess itself is also caught and routed to onError.
            onSuccess.invoke(brandRepo.getActiveBrand())
        } catch (e: Exception) {
            e.printStackTrace()
            onError.invoke(e)
        }
    }
}
