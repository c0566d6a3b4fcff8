/*
 * Contract for mutable storage of a base URL and two URL placeholders.
 */
package com.dalrarel.common.models.brand

interface IBrandsUrlConfigure {
    var baseUrl: String?
    var urlPlaceholder: String?
    var defaultUrlPlaceholder: String?
}
