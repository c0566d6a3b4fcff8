/*
 * Suspends on the brand repository for the user's brands, passing the list to onSuccess or any
 * Exception to onError.
 */
package com.dalrarel.common.domain.interactor.brand

import com.dalrarel.common.models.brand.Brand
import com.dalrarel.common.persistence.api.brand.IBrandRepo

class GetMyBrandsInteract private constructor(
    private val brandRepo: IBrandRepo
) {
    companion object {
        @JvmStatic
        fun getInstance(brandRepo: IBrandRepo) = GetMyBrandsInteract(brandRepo)
    }

    suspend fun execute(
        onSuccess: (brands: List<Brand>) -> Unit,
        onError: (exception: Exception) -> Unit
    ) {
        try {
            // Exceptions from either the repository call or onSuccess are caught here, printed and
            // forwarded.
            onSuccess.invoke(brandRepo.getMyBrands())
        } catch (e: Exception) {
            e.printStackTrace()
            onError.invoke(e)
        }
    }
}
