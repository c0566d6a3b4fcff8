package com.dalrarel.common.models.country

/**
 * Model of a country
 *
 * @property code - country iso (ex.: PT)
 * @property name - country name (Portugal)
 */
data class Country(
        val code: String,
        val name: String
)
