/*
 * Converts ContentDTO values into LegalContent models, either singly or over a list.
 */
package com.dalrarel.common.persistence.network.mappers

import com.dalrarel.common.models.LegalContent
import com.dalrarel.common.persistence.network.models.response.ContentDTO

object LegalContentMapper {
    fun dtoToModel(contentDTO: ContentDTO): LegalContent = with(contentDTO) {
        // Arguments are passed by position, so reordering LegalContent's constructor parameters
        // changes which value lands in which field.
        LegalContent(
            id,
            language,
            title,
            description,
            semanticPath,
            modified
        )
    }

    fun dtoToModel(deviceDtoList: List<ContentDTO>): List<LegalContent> =
        deviceDtoList.map {
            dtoToModel(it)
        }.toList()
}
