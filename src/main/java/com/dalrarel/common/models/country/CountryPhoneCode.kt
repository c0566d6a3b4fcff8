package com.dalrarel.common.models.country

/**
 * Model for phone code of any country
 *
 * @property code - country iso (ex.: PT)
 * @property name - country name (Portugal)
 * @property phoneCode - phone prefix (+351)
 *
 */
data class CountryPhoneCode(
        val code: String,
        val name: String,
        val phoneCode: String
) {
    /**
     * Label is name then ISO code, e.g. "Portugal (PT)".
     */
    fun countryName(): String = "$name ($code)"
    /**
     * Prefix then name, e.g. "+351 (Portugal)".
     */
    fun format(): String = "$phoneCode ($name)"
}
