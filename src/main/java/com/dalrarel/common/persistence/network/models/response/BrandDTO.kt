/*
 * Holds one brand record decoded by Moshi from a network response, where each @Json name binds a
 * snake_case server key to its Kotlin property.
 */
package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

/**
 * Id, alias, prefix, brand name and the default flag are non-null with no default, so each is
 * expected in the payload; theme, resources and theme name hold nested DTOs and fall back to null
 * when omitted.
 */
data class BrandDTO(
    @Json(name = "id")
    val id: Int,
    @Json(name = "alias")
    val alias: String,
    @Json(name = "prefix")
    val prefix: String,
    @Json(name = "brand_name")
    val brandName: String,
    @Json(name = "email_technical")
    val emailTechnical: String?,
    @Json(name = "email_commercial")
    val emailCommercial: String?,
    @Json(name = "dns")
    val dns: String? = null,
    @Json(name = "url")
    val url: String? = null,
    @Json(name = "is_default")
    val isDefault: Boolean,
    @Json(name = "theme")
    val theme: BrandThemeDTO? = null,
    @Json(name = "resources")
    val resources: BrandResourceDTO? = null,
    @Json(name = "theme_name")
    val themeName: BrandThemeNameDTO? = null,
)
