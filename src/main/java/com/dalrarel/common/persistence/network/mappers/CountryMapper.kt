/*
 * Turns CountryDTO values into Country models holding the code and name, either singly or for a
 * whole list in the same order.
 */
package com.dalrarel.common.persistence.network.mappers

import com.dalrarel.common.models.country.Country
import com.dalrarel.common.persistence.network.models.response.CountryDTO

object CountryMapper {
    fun dtoToModel(countryDTO: CountryDTO) = with(countryDTO) {
        Country(
            code = this.code,
            name = this.name
        )
    }

    fun dtoListToModelList(countryDtoList: List<CountryDTO>): List<Country> =
        countryDtoList.map {
            dtoToModel(it)
        }.toList()
}
