/*
 * Converts API field-error DTOs into APIFieldError models, either one at a time or by sending each
 * list item through the single-item overload.
 */
package com.dalrarel.common.persistence.network.mappers

import com.dalrarel.common.models.APIFieldError
import com.dalrarel.common.persistence.network.models.response.APIFieldErrorDTO

object APIFieldErrorMapper {
    fun dtoToModel(apiFieldErrorDTO: APIFieldErrorDTO) = with(apiFieldErrorDTO) {
        APIFieldError(
            location = location,
            param = param,
            value = value,
            msg = msg
        )
    }

    /**
     * Input order is kept, and an empty list maps to an empty list.
     */
    fun dtoToModel(apiFieldErrorDTOList: List<APIFieldErrorDTO>) = apiFieldErrorDTOList.map { dtoToModel(it) }.toList()
}
