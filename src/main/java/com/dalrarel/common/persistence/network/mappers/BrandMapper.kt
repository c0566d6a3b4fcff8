/*
 * Flattens a BrandDTO, whose theme and resources parts are nested and may be null, into one flat
 * Brand model; the list overload maps each item through the single-item version.
 */
package com.dalrarel.common.persistence.network.mappers

import com.dalrarel.common.models.brand.Brand
import com.dalrarel.common.persistence.network.models.response.BrandDTO

object BrandMapper {

    /**
     * When theme or resources is null, every field read from it becomes null through the safe call
     * instead of throwing, and a null themeName likewise gives a null brandThemeName.
     */
    fun dtoToModel(brandDTO: BrandDTO) = with(brandDTO) {
        Brand(
            id = id,
            alias = alias,
            prefix = prefix,
            brandName = brandName,
            emailTechnical = emailTechnical,
            emailCommercial = emailCommercial,
            isDefault = isDefault,
            dns = dns,
            url = url,
            brandColorPrimary = theme?.colorPrimary,
            brandColorPrimaryDark = theme?.colorPrimaryDark,
            cardBackgroundColor = theme?.cardBackgroundColor,
            cardTextColor = theme?.cardTextColor,
            isCardInverseLogo = theme?.isCardInverseLogo,
            brandFontFamily = theme?.fontFamily,
            brandHeaderColor = theme?.headerColor,
            brandHeaderBgColor = theme?.headerBgColor,
            brandLogoUrl = resources?.logoUrl,
            brandLogoInverseUrl = resources?.logoInverseUrl,
            brandThemeName = themeName?.name,
            gradientTopColorLight = theme?.gradientTopColorLight,
            gradientTopColorDark = theme?.gradientTopColorDark
        )
    }

    /**
     * Input order is kept, and an empty list maps to an empty list.
     */
    fun dtoToModel(brandList: List<BrandDTO>) =
        brandList.map {
            dtoToModel(it)
        }.toList()
}
