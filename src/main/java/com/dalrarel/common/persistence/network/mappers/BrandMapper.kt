package com.dalrarel.common.persistence.network.mappers

import com.dalrarel.common.models.brand.Brand
import com.dalrarel.common.persistence.network.models.response.BrandDTO

object BrandMapper {

    fun dtoToModel(brandDTO: BrandDTO) = with(brandDTO) {
        // Theme and resources may be absent; every value read through them becomes null instead of
        // failing, so Brand users must handle null colours, fonts and logos. default comes from
        // isDefault, and themeName keeps only its name.
        Brand(
            id = id,
            alias = alias,
            prefix = prefix,
            brandName = brandName,
            emailTechnical = emailTechnical,
            emailCommercial = emailCommercial,
            default = isDefault,
            dns = dns,
            url = url,
            themeColorPrimary = theme?.colorPrimary,
            themeColorPrimaryDark = theme?.colorPrimaryDark,
            themeCardBackgroundColor = theme?.cardBackgroundColor,
            themeCardTextColor = theme?.cardTextColor,
            themeCardInverseLogo = theme?.isCardInverseLogo,
            themeFontFamily = theme?.fontFamily,
            themeHeaderColor = theme?.headerColor,
            themeHeaderBgColor = theme?.headerBgColor,
            resourcesLogoUrl = resources?.logoUrl,
            resourcesLogoInverseUrl = resources?.logoInverseUrl,
            themeName = themeName?.name,
            gradientTopColorLight = theme?.gradientTopColorLight,
            gradientTopColorDark = theme?.gradientTopColorDark
        )
    }

    fun dtoToModel(brandList: List<BrandDTO>) =
        brandList.map {
            dtoToModel(it)
        }.toList()
}
