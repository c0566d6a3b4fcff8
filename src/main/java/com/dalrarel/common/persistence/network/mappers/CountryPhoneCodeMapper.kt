/*
 * Turns CountryPhoneCodeDTO values into CountryPhoneCode models, either one at a time or over a
 * list, keeping list order.
 */
package com.dalrarel.common.persistence.network.mappers

import com.dalrarel.common.models.country.CountryPhoneCode
import com.dalrarel.common.persistence.network.models.response.CountryPhoneCodeDTO

object CountryPhoneCodeMapper {
    /**
     * The DTO's countryCode and countryName go into the model's code and name, while phoneCode
     * keeps its name.
     */
    fun dtoToModel(countryPhoneCodeDTO: CountryPhoneCodeDTO) = with(countryPhoneCodeDTO) {
        CountryPhoneCode(
            code = countryCode,
            name = countryName,
            phoneCode = phoneCode
        )
    }

    fun dtoListToModelList(countryPhoneCodeDtoList: List<CountryPhoneCodeDTO>): List<CountryPhoneCode> =
        countryPhoneCodeDtoList.map {
            dtoToModel(it)
        }.toList()
}
