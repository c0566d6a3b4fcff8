/*
 * Exposes brand data to callers: the user's own brands, all brands, the active brand, and the
 * active brand's legal contents. Every method follows the same path. It calls one endpoint of the
 * injected brands service inside wrapNetworkCall, inherited from the Moshi-backed
 * AbstractNetworkRepository. It then converts response.data into domain models with a mapper.
 */
package com.dalrarel.common.persistence.network.repository.impl

import com.dalrarel.common.models.LegalContent
import com.dalrarel.common.models.brand.Brand
import com.dalrarel.common.persistence.network.mappers.BrandMapper
import com.dalrarel.common.persistence.network.mappers.LegalContentMapper
import com.dalrarel.common.persistence.network.repository.AbstractNetworkRepository
import com.dalrarel.common.persistence.network.repository.IBrandNetwork
import com.dalrarel.common.persistence.network.service.IBrandsService
import com.squareup.moshi.Moshi

class BrandNetworkImpl(
    private val brandsService: IBrandsService,
    moshi: Moshi
): AbstractNetworkRepository(moshi), IBrandNetwork {

    // Brands
    override suspend fun getMyBrands(): List<Brand> {
        return wrapNetworkCall {
            val response = brandsService.getMyBrands()
            // BrandMapper.dtoToModel is used here for a list and again in active for a single
            // Brand, so the mapper takes both forms.
            BrandMapper.dtoToModel(response.data)
        }
    }

    override suspend fun all(): List<Brand> {
        return wrapNetworkCall {
            val response = brandsService.all()
            BrandMapper.dtoToModel(response.data)
        }
    }

    /**
     * Returns one Brand rather than a list. The service method is named getActive, which differs
     * from this override's name.
     */
    override suspend fun active(): Brand {
        return wrapNetworkCall {
            val response = brandsService.getActive()
            BrandMapper.dtoToModel(response.data)
        }
    }

    // Legal contents
    override suspend fun getLegalContentsOfActiveBrand(): List<LegalContent> {
        return wrapNetworkCall {
            // The legal contents come from the brands service, tied to the active brand, not from
            // the user network.
            val response = brandsService.getLegalContentsOfActiveBrand()
            LegalContentMapper.dtoToModel(response.data)
        }
    }
}
