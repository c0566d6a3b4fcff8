/*
 * Extension functions turn a ManualContentDTO, or a list of them, into ManualContent models that
 * carry only the id, title and description.
 */
package com.dalrarel.common.persistence.network.mappers

import com.dalrarel.common.models.contents.ManualContent
import com.dalrarel.common.persistence.network.models.response.ManualContentDTO

fun ManualContentDTO.toModel() = ManualContent(
    id = id,
    title = title,
    description = description
)

fun List<ManualContentDTO>.toModelList() = this.map { it.toModel() }
