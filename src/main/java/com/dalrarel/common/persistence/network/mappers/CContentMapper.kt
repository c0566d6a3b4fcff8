/*
 * Copies the id, title, description and resource of each CContentDTO into a CContent model, either
 * singly or across a list.
 */
package com.dalrarel.common.persistence.network.mappers

import com.dalrarel.common.models.contents.CContent
import com.dalrarel.common.persistence.network.models.response.CContentDTO

object CContentMapper {

    fun dtoToModel(dto: CContentDTO) = with(dto) {
        CContent(
            id = id,
            title = title,
            description = description,
            resource = resource
        )
    }

    /**
     * Input order is kept, and an empty list maps to an empty list.
     */
    fun dtoToModelList(list: List<CContentDTO>) =
        list.map {
            dtoToModel(it)
        }.toList()
}
