/*
 * Single shared object holding the active brand's base URL and URL placeholders; every value
 * starts null until something assigns it.
 */
package com.dalrarel.common.models.brand

object BrandsUrlConfigure : IBrandsUrlConfigure {
    private var activeBrandBaseUrl: String? = null

    override var baseUrl: String?
        get() = activeBrandBaseUrl
        set(value) {
            activeBrandBaseUrl = value
        }

    override var urlPlaceholder: String? = null
    override var defaultUrlPlaceholder: String? = null
}
